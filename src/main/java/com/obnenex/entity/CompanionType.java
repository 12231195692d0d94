package com.obnenex.entity;

/**
 * The three kinds of companion. The type decides their base stats.
 */
public enum CompanionType {

    //   health, speed, damage, armor, teleport distance
    BRAWLER     (60.0, 0.34, 30.0,  4.0, 20.0),
    /**
     * Highest speed but least armour, and the shortest teleport distance: 12 blocks, compared
     * squared as 144.
     */
    SPEEDSTER   (60.0, 0.46, 24.0,  2.0, 12.0),
    TANK        (90.0, 0.31, 20.0, 16.0, 20.0);

    /** Maximum health. */
    public final double health;
    /** Movement speed. */
    public final double speed;
    /** Attack damage. */
    public final double damage;
    /** Armour points. */
    public final double armor;
    /** How far the companion may drift before it teleports back to its owner. */
    public final double teleportDistance;

    /**
     * Argument order matches the column comment above the constants.
     */
    CompanionType(double health, double speed, double damage, double armor,
                  double teleportDistance) {
        this.health = health;
        this.speed = speed;
        this.damage = damage;
        this.armor = armor;
        this.teleportDistance = teleportDistance;
    }
}
