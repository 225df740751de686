/*
 * Integer codes for platform variants, with membership tests that sort a code into families and a
 * lookup from code to texture name. The number ranges carry the grouping. 0 is the moving
 * platform, -1 to -6 are yellow and -21 to -26 are green, and each dropping variant sits 10 lower
 * (-11 to -16, -31 to -36). 30 to 32 are clouds, 2 to 14 are low platforms and 41 to 50 are cloud
 * groups. The families overlap, so one code can pass several tests, and callers set precedence by
 * the order in which they ask.
 */
package com.prirevan.xscape.platform;

import com.prirevan.engine.core.utils.Log;
import com.prirevan.xscape.Res;

public class PlatformType {
    public static final int MOVING = 0;

    /**
     * For each plain yellow code, the number after the colour matches the PLATFORM_YELLOW texture
     * that getTextureName returns.
     */
    public static final int YELLOW_1 = -1;
    public static final int YELLOW_2 = -2;
    public static final int YELLOW_3 = -3;
    public static final int YELLOW_4 = -4;
    public static final int YELLOW_5 = -5;
    public static final int YELLOW_6 = -6;
    /**
     * Each drop code is its plain counterpart minus 10 and shares that counterpart's texture; for
     * example, YELLOW_DROP_3 = -13 pairs with YELLOW_3 = -3.
     */
    public static final int YELLOW_DROP_1 = -11;
    public static final int YELLOW_DROP_2 = -12;
    public static final int YELLOW_DROP_3 = -13;
    public static final int YELLOW_DROP_4 = -14;
    public static final int YELLOW_DROP_5 = -15;
    public static final int YELLOW_DROP_6 = -16;

    public static final int GREEN_1 = -21;
    public static final int GREEN_2 = -22;
    public static final int GREEN_3 = -23;
    public static final int GREEN_4 = -24;
    public static final int GREEN_5 = -25;
    public static final int GREEN_6 = -26;
    public static final int GREEN_DROP_1 = -31;
    public static final int GREEN_DROP_2 = -32;
    public static final int GREEN_DROP_3 = -33;
    public static final int GREEN_DROP_4 = -34;
    public static final int GREEN_DROP_5 = -35;
    public static final int GREEN_DROP_6 = -36;

    //cloud platform
    public static final int CLOUD_0 = 30;
    public static final int CLOUD_1 = 31;
    public static final int CLOUD_2 = 32;

    /**
     * Values 4 and 7 have no low platform code.
     */
    public static final int PLATFORM_LOW_2 = 2;
    public static final int PLATFORM_LOW_3 = 3;
    public static final int PLATFORM_LOW_5 = 5;
    public static final int PLATFORM_LOW_6 = 6;
    public static final int PLATFORM_LOW_8 = 8;
    public static final int PLATFORM_LOW_9 = 9;
    public static final int PLATFORM_LOW_10 = 10;
    public static final int PLATFORM_LOW_11 = 11;
    public static final int PLATFORM_LOW_12 = 12;
    public static final int PLATFORM_LOW_13 = 13;
    public static final int PLATFORM_LOW_14 = 14;

    /**
     * Cloud group codes appear in isPlatformGroup but not in getTextureName, so looking up their
     * texture takes the error branch.
     */
    public static final int CLOUD_GROUP_1 = 41;
    public static final int CLOUD_GROUP_2 = 42;
    public static final int CLOUD_GROUP_3 = 43;
    public static final int CLOUD_GROUP_4 = 44;
    public static final int CLOUD_GROUP_5 = 45;
    public static final int CLOUD_GROUP_6 = 46;
    public static final int CLOUD_GROUP_7 = 47;
    public static final int CLOUD_GROUP_8 = 48;
    public static final int CLOUD_GROUP_9 = 49;
    public static final int CLOUD_GROUP_10 = 50;

    /**
     * True only for the eleven PLATFORM_LOW codes and the ten CLOUD_GROUP codes; MOVING, cloud and
     * colour codes return false.
     */
    public static boolean isPlatformGroup(int specifier) {
        switch (specifier) {
            case PLATFORM_LOW_2:
            case PLATFORM_LOW_3:
            case PLATFORM_LOW_5:
            case PLATFORM_LOW_6:
            case PLATFORM_LOW_8:
            case PLATFORM_LOW_9:
            case PLATFORM_LOW_10:
            case PLATFORM_LOW_11:
            case PLATFORM_LOW_12:
            case PLATFORM_LOW_13:
            case PLATFORM_LOW_14:
            case CLOUD_GROUP_1:
            case CLOUD_GROUP_2:
            case CLOUD_GROUP_3:
            case CLOUD_GROUP_4:
            case CLOUD_GROUP_5:
            case CLOUD_GROUP_6:
            case CLOUD_GROUP_7:
            case CLOUD_GROUP_8:
            case CLOUD_GROUP_9:
            case CLOUD_GROUP_10:
                return true;

            default:
                return false;
        }
    }

    /**
     * True for the four *_6 codes, plain and drop, in both colours; the two drop ones also count
     * as falling platforms.
     */
    public static boolean isOilPlatform(int specifier) {
        switch (specifier) {
            case YELLOW_6:
            case GREEN_6:
            case YELLOW_DROP_6:
            case GREEN_DROP_6:
                return true;

            default:
                return false;
        }
    }

    /**
     * Only the three cloud codes, 30 to 32, return true; cloud group codes 41 to 50 return false.
     */
    public static boolean isCloudPlatform(int specifier) {
        switch (specifier) {
            case CLOUD_0:
            case CLOUD_1:
            case CLOUD_2:
                return true;

            default:
                return false;
        }
    }

    /**
     * Covers the plain and drop yellow codes, -1 to -6 and -11 to -16. isGreenPlatform mirrors
     * this for -21 to -26 and -31 to -36.
     */
    public static boolean isYellowPlatform(int specifier) {
        switch (specifier) {
            case YELLOW_1:
            case YELLOW_2:
            case YELLOW_3:
            case YELLOW_4:
            case YELLOW_5:
            case YELLOW_6:
            case YELLOW_DROP_1:
            case YELLOW_DROP_2:
            case YELLOW_DROP_3:
            case YELLOW_DROP_4:
            case YELLOW_DROP_5:
            case YELLOW_DROP_6:
                return true;

            default:
                return false;
        }
    }

    public static boolean isGreenPlatform(int specifier) {
        switch (specifier) {
            case GREEN_1:
            case GREEN_2:
            case GREEN_3:
            case GREEN_4:
            case GREEN_5:
            case GREEN_6:
            case GREEN_DROP_1:
            case GREEN_DROP_2:
            case GREEN_DROP_3:
            case GREEN_DROP_4:
            case GREEN_DROP_5:
            case GREEN_DROP_6:
                return true;

            default:
                return false;
        }
    }

    /**
     * Only code 0 matches.
     */
    public static boolean isMovingPlatform(int specifier) {
        switch (specifier) {
            case MOVING:
                return true;

            default:
                return false;
        }
    }

    /**
     * True for the twelve drop codes of both colours, whatever their number.
     */
    public static boolean isFallingPlatform(int specifier) {
        switch (specifier) {
            case YELLOW_DROP_1:
            case YELLOW_DROP_2:
            case YELLOW_DROP_3:
            case YELLOW_DROP_4:
            case YELLOW_DROP_5:
            case YELLOW_DROP_6:
            case GREEN_DROP_1:
            case GREEN_DROP_2:
            case GREEN_DROP_3:
            case GREEN_DROP_4:
            case GREEN_DROP_5:
            case GREEN_DROP_6:
                return true;

            default:
                return false;
        }
    }

    /**
     * Rules out falling, oil and moving codes and the two plain *_5 codes; YELLOW_DROP_5 is
     * already excluded as falling. For example, GREEN_5 (-25) gives false, while PLATFORM_LOW_3,
     * CLOUD_0 and codes with no constant give true.
     */
    public static boolean isEligibleForItemAndEnemy(int specifier) {
        return !isFallingPlatform(specifier) && !isOilPlatform(specifier) && !isMovingPlatform(specifier)
                && specifier != YELLOW_5 && specifier != GREEN_5;
    }

    /**
     * Drop codes return their plain counterpart's texture, while cloud, moving and low codes each
     * have their own.
     */
    public static String getTextureName(int specifier) {
        switch (specifier) {
            case CLOUD_0:
                return Res.CLOUD_PLATFORM_30;
            case CLOUD_1:
                return Res.CLOUD_PLATFORM_31;
            case CLOUD_2:
                return Res.CLOUD_PLATFORM_32;

            case YELLOW_1:
            case YELLOW_DROP_1:
                return Res.PLATFORM_YELLOW_1;
            case YELLOW_2:
            case YELLOW_DROP_2:
                return Res.PLATFORM_YELLOW_2;
            case YELLOW_3:
            case YELLOW_DROP_3:
                return Res.PLATFORM_YELLOW_3;
            case YELLOW_4:
            case YELLOW_DROP_4:
                return Res.PLATFORM_YELLOW_4;
            case YELLOW_5:
            case YELLOW_DROP_5:
                return Res.PLATFORM_YELLOW_5;
            case YELLOW_6:
            case YELLOW_DROP_6:
                return Res.PLATFORM_YELLOW_6;

            case GREEN_1:
            case GREEN_DROP_1:
                return Res.PLATFORM_GREEN_1;
            case GREEN_2:
            case GREEN_DROP_2:
                return Res.PLATFORM_GREEN_2;
            case GREEN_3:
            case GREEN_DROP_3:
                return Res.PLATFORM_GREEN_3;
            case GREEN_4:
            case GREEN_DROP_4:
                return Res.PLATFORM_GREEN_4;
            case GREEN_5:
            case GREEN_DROP_5:
                return Res.PLATFORM_GREEN_5;
            case GREEN_6:
            case GREEN_DROP_6:
                return Res.PLATFORM_GREEN_6;

            case MOVING:
                return Res.MOVING_PLATFORM;

            case PLATFORM_LOW_2:
                return Res.PLATFORM_LOW_2;
            case PLATFORM_LOW_3:
                return Res.PLATFORM_LOW_3;
            case PLATFORM_LOW_5:
                return Res.PLATFORM_LOW_5;
            case PLATFORM_LOW_6:
                return Res.PLATFORM_LOW_6;
            case PLATFORM_LOW_8:
                return Res.PLATFORM_LOW_8;
            case PLATFORM_LOW_9:
                return Res.PLATFORM_LOW_9;
            case PLATFORM_LOW_10:
                return Res.PLATFORM_LOW_10;
            case PLATFORM_LOW_11:
                return Res.PLATFORM_LOW_11;
            case PLATFORM_LOW_12:
                return Res.PLATFORM_LOW_12;
            case PLATFORM_LOW_13:
                return Res.PLATFORM_LOW_13;
            case PLATFORM_LOW_14:
                return Res.PLATFORM_LOW_14;

            // Any code without a case ends here, including the CLOUD_GROUP codes; the error is
            // logged and the caller gets null instead of a name.
            default:
                Log.error("PlatformType", "Unknown platform type " + specifier);
                return null;
        }
    }
}
