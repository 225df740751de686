/*
 * Names every atlas region and sound file the game uses and drives their loading in three stages.
 * loadLoadingPicture builds the small loading atlas and the menu music directly and hands them to
 * Assets, so a loading screen can be drawn before anything else exists. prepare registers the main
 * atlas, its regions (single images or frame lists), the sounds and the background music with
 * Engine.assets, then starts loading with the caller's listener. post derives extra frame lists,
 * enemy animations and sliced enemy textures from what was loaded and sets up the background
 * music. Order matters: post reads lists that prepare registered, and dispose needs both fields
 * that loadLoadingPicture sets.
 */
package com.prirevan.xscape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.prirevan.engine.core.Engine;
import com.prirevan.engine.core.assetsystem.Assets;
import com.prirevan.engine.core.assetsystem.BaseAssetSystem;
import com.prirevan.engine.core.assetsystem.IAssetSystem;
import com.prirevan.xscape.enemies.EnemySplitTextures;

public class Res {
	/**
	 * Menu music created in loadLoadingPicture and kept here so dispose can release it; it stays
	 * null until that method runs.
	 */
	static Music menu;

	/**
	 * Prefix joined with "sound/" in loadLoadingPicture to build the menu music path.
	 */
	public static final String DIR = "data/";

	/**
	 * Main atlas path, registered first in prepare so the region names below can be resolved
	 * against it.
	 */
	public static final String PACK = "atlas/pack.atlas";
	/**
	 * Separate small atlas holding only the loading-screen images; set by loadLoadingPicture and
	 * released by dispose.
	 */
	static TextureAtlas loadingAtlas;

	/**
	 * Each of these is registered in prepare as one wide image, then post's split5 cuts it into
	 * five frames and stores an animation under the same key.
	 */
	public static final String EYE_EXP = "eye-exp";
	public static final String LEATHERBALL_EXP = "leatherball-exp";
	public static final String WOLF_EXP = "wolf-exp";
	public static final String EATER_EXP = "eater-exp";
	public static final String DINOSAUR_EXP = "dinosaur-exp";
	public static final String FIREFLY_EXP = "firefly-exp";

	/**
	 * The sea creatures are single regions; their "-exp" variants are registered with the extra
	 * true flag.
	 */
	public static final String SHARK = "shark";
	public static final String SHARK_EXP = "shark-exp";
	public static final String SEA_DRAGON = "seadragon";
	public static final String SEA_DRAGON_EXP = "seadragon-exp";
	public static final String OCTOPUS = "octopus";
	public static final String OCTOPUS_EXP = "octopus-exp";

	/**
	 * Registered as frame lists in prepare; post's split9 cuts the first frame of each into a 3 by
	 * 3 grid. The values must match region names in the atlas exactly as written.
	 */
	public static final String EYE = "eye";
	public static final String LEATHERBALL = "leatherball";
	public static final String WOLF = "wolf";
	public static final String EATER = "eatter";
	public static final String DINOSAUR = "dinosaur";
	public static final String FIREFLY = "firefly";

	/**
	 * MAN_2ND_JUMP is never loaded from the atlas; post builds it from MAN_JUMP frames. MAN_ANGLE
	 * is registered late in prepare, next to the game-over images.
	 */
	public static final String MAN_RUN = "man-run";
	public static final String MAN_ANGLE = "man-angle";
	public static final String MAN_JUMP = "man-jump";
	public static final String MAN_2ND_JUMP = "man-2-jump";
	public static final String MAN_ROLL = "man-roll";
	public static final String MAN_PAIN = "man-pain";
	public static final String MAN_FLY = "man-fly";
	public static final String MAN_DRAGON = "man-dragon";
	public static final String MAN_PUNCH = "man-punch";
	public static final String MAN_ROCKET = "man-rocketfly";
	public static final String MAN_SLIP = "man-slip";
	public static final String MAN_FIGHTING_START = "man-fighting-start";
	public static final String MAN_ROTATION = "man-rotation";

	/**
	 * VOLCANO_EXP2 is not in the atlas; post builds it from the last two frames of VOLCANO_EXP1.
	 */
	public static final String DRAGON = "ridedragon";
	public static final String PLATFORM_RUN = "platform-running";
	public static final String MOVING_PLATFORM = "platform-moving";
	public static final String CLOUD_PLATFORM_30 = "platform-cloud30";
	public static final String CLOUD_PLATFORM_31 = "platform-cloud31";
	public static final String CLOUD_PLATFORM_32 = "platform-cloud32";
	public static final String PLATFORM_GREEN_1 = "green-1";
	public static final String PLATFORM_GREEN_2 = "green-2";
	public static final String PLATFORM_GREEN_3 = "green-3";
	public static final String PLATFORM_GREEN_4 = "green-4";
	public static final String PLATFORM_GREEN_5 = "green-5";
	public static final String PLATFORM_GREEN_6 = "green-6";
	public static final String PLATFORM_YELLOW_1 = "yellow-1";
	public static final String PLATFORM_YELLOW_2 = "yellow-2";
	public static final String PLATFORM_YELLOW_3 = "yellow-3";
	public static final String PLATFORM_YELLOW_4 = "yellow-4";
	public static final String PLATFORM_YELLOW_5 = "yellow-5";
	public static final String PLATFORM_YELLOW_6 = "yellow-6";
	public static final String PLATFORM_LOW_2 = "low-2";
	public static final String PLATFORM_LOW_3 = "low-3";
	public static final String PLATFORM_LOW_5 = "low-5";
	public static final String PLATFORM_LOW_6 = "low-6";
	public static final String PLATFORM_LOW_8 = "low-8";
	public static final String PLATFORM_LOW_9 = "low-9";
	public static final String PLATFORM_LOW_10 = "low-10";
	public static final String PLATFORM_LOW_11 = "low-11";
	public static final String PLATFORM_LOW_12 = "low-12";
	public static final String PLATFORM_LOW_13 = "low-13";
	public static final String PLATFORM_LOW_14 = "low-14";
	public static final String OIL = "youhua";
	public static final String ROCK = "rock";
	public static final String CRACK = "crack";
	public static final String SPRING = "spring";
	public static final String ROCKET = "rocket";
	public static final String CRYSTAL = "crystal";
	public static final String FLOOD = "flood";
	public static final String FLOOD_FLOWER = "flood-flower";
	public static final String LAVA = "lava";
	public static final String LAVA_FRAME = "lava-frame";
	public static final String DROP_LAVA = "drop-lava";
	public static final String DROP_SPRAY = "shuihua";
	public static final String VOLCANO = "huoshan";
	public static final String VOLCANO_EXP1 = "penfa";
	public static final String VOLCANO_EXP2 = "penfa2";
	public static final String VOLCANO_LAVA = "yanjiang";
	public static final String WIND = "wind";
	public static final String SKY = "sky";
	public static final String UP_MOUNTAIN_FAR = "up-mountain-far";
	public static final String UP_MOUNTAIN_NEAR = "up-mountain-near";
	public static final String GRASS_LAND = "grass-land";
	public static final String CLOUDS_TOP = "clouds-top";
	public static final String CAVE_BACKGROUND = "cave-background";
	public static final String CAVE_UP = "cave-up";
	public static final String CAVE_DOWN = "cave-down";
	public static final String SUNSHINE = "sunshine";
	public static final String CAVE_MOUNTAIN_FAR = "cave-mountain-far";
	public static final String CAVE_MOUNTAIN_NEAR = "cave-mountain-near";
	public static final String MONSTER_BG = "monster-bg";
	public static final String BG_CLOUD = "bgcloud";

	/**
	 * Most buttons come in pairs: a normal image and a "-press" image registered right after it.
	 */
	public static final String BUTTON_PLAY = "button-play";
	public static final String BUTTON_PLAY_PRESS = "button-play-press";
	public static final String BUTTON_INSTRUCTION = "button-instruction";
	public static final String BUTTON_INSTRUCTION_PRESS = "button-instruction-press";
	public static final String BUTTON_ACHIEVEMENTS = "button-achievements";
	public static final String BUTTON_ACHIEVEMENTS_PRESS = "button-achievements-press";
	public static final String BUTTON_SCORE = "button-score";
	public static final String BUTTON_SCORE_PRESS = "button-score-press";
	public static final String BUTTON_MORE = "button-more";
	public static final String BUTTON_MORE_PRESS = "button-more-press";
	public static final String BUTTON_RATEME = "button-rateme";
	public static final String BUTTON_RATEME_PRESS = "button-rateme-press";
	public static final String FACEBOOK = "facebook";
	public static final String TWITTER = "twitter";
	public static final String INSTRUCTION = "instruction";

	public static final String BUTTON_PAUSE = "button-pause";
	public static final String BUTTON_CONTINUE = "button-continue";
	public static final String BUTTON_SOUND_ON = "button-sound-on";
	public static final String BUTTON_SOUND_OFF = "button-sound-off";
	public static final String BUTTON_MUSIC_OFF = "button-music-off";

	public static final String FLY_POWER = "fly-power";
	public static final String FLY_POWER_FILL = "fly-power-fill";
	public static final String PUNCH = "punch";
	public static final String PUNCH_PRESS = "punch-press";

	/**
	 * NUMBER and NUMBER_BEST are loaded as frame lists with no time argument, unlike the timed
	 * animations.
	 */
	public static final String NUMBER = "number3";
	public static final String SCORE = "score";
	public static final String PLUS_5 = "plus5";
	public static final String PLUS_10 = "plus10";
	public static final String PLUS_15 = "plus15";
	public static final String PLUS_20 = "plus20";
	public static final String PLUS_50 = "plus50";
	public static final String PLUS_100 = "plus100";
	public static final String MINUS_5 = "min5";
	public static final String MINUS_10 = "min10";
	public static final String MINUS_15 = "min15";
	public static final String MINUS_20 = "min20";
	public static final String MINUS_50 = "min50";
	public static final String GO = "go";
	public static final String COMBO = "combo";
	public static final String BUTTON_DART = "button-dart";
	public static final String BUTTON_DART_PRESS = "button-dart-pressed";
	public static final String DART = "dart";

	public static final String GAME_OVER_BG = "gameover-bg";
	public static final String BUTTON_RETRY = "button-retry";
	public static final String BUTTON_RETRY_PRESS = "button-retry-press";
	public static final String BUTTON_SUBMIT = "button-submit";
	public static final String BUTTON_SUBMIT_PRESS = "button-submit-press";
	public static final String NUMBER_BEST = "number-small";

	/**
	 * Achievement images are all single regions, registered together near the end of prepare.
	 */
	public static final String ACH_BACKGROUND = "achievement-bg";
	public static final String ACH_RUN = "ach-run";
	public static final String ACH_FALL = "ach-fall";
	public static final String ACH_CRYSTAL = "ach-crystal";
	public static final String ACH_ROCKET = "ach-rocket";
	public static final String ACH_DRAGON = "ach-dragon";
	public static final String ACH_ROLL = "ach-roll";
	public static final String ACH_VOLCANO = "ach-volcano";
	public static final String ACH_OIL = "ach-oil";
	public static final String ACH_SPRING = "ach-spring";
	public static final String ACH_SEADRAGON = "ach-seadragon";
	public static final String ACH_SHARK = "ach-shark";
	public static final String ACH_OCTOPUS = "ach-octopus";
	public static final String ACH_DINOSAUR = "ach-dinosaur";
	public static final String ACH_EYE = "ach-eye";
	public static final String ACH_EATER = "ach-eater";
	public static final String ACH_LEATHERBALL = "ach-leatherball";
	public static final String ACH_WOLF = "ach-wolf";
	public static final String ACH_FIREFLY = "ach-firefly";
	public static final String ACH_PUNCH = "ach-punch";
	public static final String ACH_WIND = "ach-wind";
	public static final String ACH_ANGLE = "ach-angle";
	public static final String ACH_ALL = "ach-all";
	public static final String ACH_FLY = "ach-fly";
	public static final String ACH_BLANK = "ach-blank";
	public static final String BUTTON_OK = "button-ok";
	public static final String BUTTON_OK_PRESS = "button-ok-press";

	/**
	 * These two live in the loading atlas, not in PACK, so prepare never registers them;
	 * loadLoadingPicture adds them directly.
	 */
	public static final String LOADING = "loading";
	public static final String FRONTPAGE = "frontpagebg";

	/**
	 * File names are used exactly as given, spaces and parentheses included. SND_MENU is skipped
	 * by prepare because loadLoadingPicture loads it, and SND_BACKGROUND_MUSIC goes through
	 * addMusic rather than addSound.
	 */
	public static final String SND_BUTTON_PRESS = "button-press.ogg";
	public static final String SND_VOLCANO = "sound 4 (Volcano).ogg";
	public static final String SND_WATER = "sound 2 (water).ogg";
	public static final String SND_SPRING = "sound 5 (Spring).ogg";
	public static final String SND_SLOW_MOTION_PUNCH = "sound 10 (slowMoPunch).ogg";
	public static final String SND_PUNCH = "sound 12 (Punch).ogg";
	public static final String SND_PLANT_DIE = "sound 14 (PlantDie).ogg";
	public static final String SND_OUCH = "sound 15 (Ouch).ogg";
	public static final String SND_MONSTER_APPEAR = "sound 17 (Monster2).ogg";
	public static final String SND_SLOW_MOTION_KILL = "sound 20 (slowMoKill).ogg";
	public static final String SND_HEART_BEAT = "sound 22 (heartBeat).ogg";
	public static final String SND_HERO_FEET = "sound 26 (hero_feet).ogg";
	public static final String SND_LAVA = "sound 19 (LavaSnd).ogg";
	public static final String SND_DRAGON = "sound 30 (DragonRoar).ogg";
	public static final String SND_BIG_CRACK = "sound 31 (bigCrack).ogg";
	public static final String SND_GOT_GEM = "sound 33 (gotGem1).ogg";
	public static final String SND_DROP_WATER = "dropwater.ogg";
	public static final String SND_COUNT_1 = "count_1.ogg";
	public static final String SND_COUNT_2 = "count_2.ogg";
	public static final String SND_COUNT_3 = "count_3.ogg";
	public static final String SND_COUNT_GO = "count_go.ogg";
	public static final String SND_GAMEOVER = "sound 292.ogg";
	public static final String SND_JUMP_1 = "jump1.ogg";
	public static final String SND_JUMP_2 = "sound 7 (swish).ogg";
	public static final String SND_THROW = "throw_dart.ogg";
	public static final String SND_DIANOSAUR_DIE = "bird-scream.ogg";
	public static final String SND_EYE_DIE = "hit_bird.ogg";
	public static final String SND_FIREFLY_DIE = "hit_dart.ogg";
	public static final String SND_FLY = "shell_off.ogg";
	public static final String SND_FLY_WITH_DRAGON = "sound 16 (gotWings).ogg";
	public static final String SND_MENU = "sound 18 (Menu_sound).ogg";
	public static final String SND_BACKGROUND_MUSIC = "background.ogg";
	public static final String SND_AMBIENT = "sound 34 (Ambient).ogg";
	public static final String SND_ROCKET = "trans_bird.ogg";
	public static final String SND_WIND = "xuanfeng.ogg";

	/**
	 * Only describes the work; nothing is read back here. Atlas regions use addAtlasRegion for one
	 * image and addAtlasRegions for a frame list, most with a float that post matches with 0.2f
	 * for the lists it builds. The listener is passed untouched to startLoading, which runs last.
	 */
	public static void prepare(BaseAssetSystem.AssetListener listener) {
		IAssetSystem assets = Engine.assets;

		// The atlas is added before any region so the regions below have their source registered
		// first.
		assets.addTextureAtlas(PACK);
		// add atlas regions...
		assets.addAtlasRegion(BUTTON_PLAY);
		assets.addAtlasRegion(BUTTON_PLAY_PRESS);
		assets.addAtlasRegion(BUTTON_INSTRUCTION);
		assets.addAtlasRegion(BUTTON_INSTRUCTION_PRESS);
		assets.addAtlasRegion(BUTTON_ACHIEVEMENTS);
		assets.addAtlasRegion(BUTTON_ACHIEVEMENTS_PRESS);
		assets.addAtlasRegion(BUTTON_SCORE);
		assets.addAtlasRegion(BUTTON_SCORE_PRESS);
		assets.addAtlasRegion(BUTTON_MORE);
		assets.addAtlasRegion(BUTTON_MORE_PRESS);
		assets.addAtlasRegion(BUTTON_RATEME);
		assets.addAtlasRegion(BUTTON_RATEME_PRESS);
		assets.addAtlasRegion(FACEBOOK);
		assets.addAtlasRegion(TWITTER);
		assets.addAtlasRegion(INSTRUCTION);
		// MAN_RUN uses the shortest per-frame value among the hero lists, 0.08f, against 0.2f for
		// most others.
		assets.addAtlasRegions(MAN_RUN, 0.08f);
		assets.addAtlasRegions(MAN_JUMP, 0.2f);
		assets.addAtlasRegions(MAN_FLY, 0.2f);
		assets.addAtlasRegion(MAN_ROLL, true);
		assets.addAtlasRegions(MAN_DRAGON, 0.1f);
		assets.addAtlasRegions(MAN_PUNCH, 0.3f);
		assets.addAtlasRegions(MAN_ROCKET, 0.2f);
		assets.addAtlasRegions(MAN_SLIP, 0.2f);
		assets.addAtlasRegion(MAN_FIGHTING_START);
		assets.addAtlasRegion(MAN_PAIN, true);
		assets.addAtlasRegions(MAN_ROTATION, 0.07f);

		// EYE uses 0.7f, much slower than the 0.2f of the other enemies; split9 later reads only
		// frame 0 of each list.
		assets.addAtlasRegions(EYE, 0.7f);
		assets.addAtlasRegions(LEATHERBALL, 0.2f);
		assets.addAtlasRegions(WOLF, 0.2f);
		assets.addAtlasRegions(EATER, 0.2f);
		assets.addAtlasRegions(DINOSAUR, 0.2f);
		assets.addAtlasRegions(FIREFLY, 0.2f);

		assets.addAtlasRegion(EYE_EXP);
		assets.addAtlasRegion(LEATHERBALL_EXP);
		assets.addAtlasRegion(WOLF_EXP);
		assets.addAtlasRegion(EATER_EXP);
		assets.addAtlasRegion(DINOSAUR_EXP);
		assets.addAtlasRegion(FIREFLY_EXP);

		assets.addAtlasRegion(SHARK);
		assets.addAtlasRegion(SHARK_EXP, true);
		assets.addAtlasRegion(SEA_DRAGON);
		assets.addAtlasRegion(SEA_DRAGON_EXP, true);
		assets.addAtlasRegion(OCTOPUS);
		assets.addAtlasRegion(OCTOPUS_EXP, true);

		// The dragon and cloud platforms share 0.1f; MOVING_PLATFORM uses 0.2f.
		assets.addAtlasRegions(DRAGON, 0.1f);
		assets.addAtlasRegions(CLOUD_PLATFORM_30, 0.1f);
		assets.addAtlasRegions(CLOUD_PLATFORM_31, 0.1f);
		assets.addAtlasRegions(CLOUD_PLATFORM_32, 0.1f);
		assets.addAtlasRegions(MOVING_PLATFORM, 0.2f);
		assets.addAtlasRegion(PLATFORM_GREEN_1);
		assets.addAtlasRegion(PLATFORM_GREEN_2);
		assets.addAtlasRegion(PLATFORM_GREEN_3);
		assets.addAtlasRegion(PLATFORM_GREEN_4);
		assets.addAtlasRegion(PLATFORM_GREEN_5);
		assets.addAtlasRegion(PLATFORM_GREEN_6);
		assets.addAtlasRegion(PLATFORM_YELLOW_1);
		assets.addAtlasRegion(PLATFORM_YELLOW_2);
		assets.addAtlasRegion(PLATFORM_YELLOW_3);
		assets.addAtlasRegion(PLATFORM_YELLOW_4);
		assets.addAtlasRegion(PLATFORM_YELLOW_5);
		assets.addAtlasRegion(PLATFORM_YELLOW_6);
		assets.addAtlasRegion(PLATFORM_LOW_2);
		assets.addAtlasRegion(PLATFORM_LOW_3);
		assets.addAtlasRegion(PLATFORM_LOW_5);
		assets.addAtlasRegion(PLATFORM_LOW_6);
		assets.addAtlasRegion(PLATFORM_LOW_8);
		assets.addAtlasRegion(PLATFORM_LOW_9);
		assets.addAtlasRegion(PLATFORM_LOW_10);
		assets.addAtlasRegion(PLATFORM_LOW_11);
		assets.addAtlasRegion(PLATFORM_LOW_12);
		assets.addAtlasRegion(PLATFORM_LOW_13);
		assets.addAtlasRegion(PLATFORM_LOW_14);
		assets.addAtlasRegions(OIL, 0.1f);
		// PLATFORM_RUN, FLOOD, FLOOD_FLOWER and BG_CLOUD are frame lists registered without a time
		// argument.
		assets.addAtlasRegions(PLATFORM_RUN);
		assets.addAtlasRegion(ROCK);
		assets.addAtlasRegion(CRACK);
		// SPRING uses 0.03f, the fastest value registered here.
		assets.addAtlasRegions(SPRING, 0.03f);
		assets.addAtlasRegion(ROCKET);
		assets.addAtlasRegion(CRYSTAL);
		assets.addAtlasRegions(FLOOD);
		assets.addAtlasRegions(FLOOD_FLOWER);
		assets.addAtlasRegions(LAVA, 0.2f);
		assets.addAtlasRegion(LAVA_FRAME);
		assets.addAtlasRegion(DROP_LAVA);
		assets.addAtlasRegions(DROP_SPRAY, 0.2f);
		assets.addAtlasRegions(VOLCANO, 0.2f);
		// Only VOLCANO_EXP1 is loaded; post relies on it holding at least two frames to build
		// VOLCANO_EXP2.
		assets.addAtlasRegions(VOLCANO_EXP1, 0.2f);
		assets.addAtlasRegion(VOLCANO_LAVA);
		assets.addAtlasRegions(WIND, 0.07f);
		assets.addAtlasRegion(SKY);
		assets.addAtlasRegion(CLOUDS_TOP);
		assets.addAtlasRegion(CAVE_BACKGROUND);
		assets.addAtlasRegion(CAVE_UP);
		assets.addAtlasRegion(CAVE_DOWN);
		assets.addAtlasRegion(SUNSHINE);
		assets.addAtlasRegion(CAVE_MOUNTAIN_FAR);
		assets.addAtlasRegion(UP_MOUNTAIN_FAR);
		assets.addAtlasRegion(UP_MOUNTAIN_NEAR);
		assets.addAtlasRegion(CAVE_MOUNTAIN_NEAR);
		assets.addAtlasRegion(GRASS_LAND);
		assets.addAtlasRegion(MONSTER_BG);
		assets.addAtlasRegions(BG_CLOUD);

		assets.addAtlasRegion(BUTTON_PAUSE);
		assets.addAtlasRegion(BUTTON_CONTINUE);
		assets.addAtlasRegion(BUTTON_SOUND_ON);
		assets.addAtlasRegion(BUTTON_SOUND_OFF);
		assets.addAtlasRegion(BUTTON_MUSIC_OFF);
		assets.addAtlasRegion(FLY_POWER);
		assets.addAtlasRegions(FLY_POWER_FILL);
		assets.addAtlasRegions(PUNCH, 0.2f);
		assets.addAtlasRegion(PUNCH_PRESS);
		assets.addAtlasRegions(NUMBER);
		assets.addAtlasRegion(SCORE);
		assets.addAtlasRegion(PLUS_5);
		assets.addAtlasRegion(PLUS_10);
		assets.addAtlasRegion(PLUS_15);
		assets.addAtlasRegion(PLUS_20);
		assets.addAtlasRegion(PLUS_50);
		assets.addAtlasRegion(PLUS_100);
		assets.addAtlasRegion(MINUS_5);
		assets.addAtlasRegion(MINUS_10);
		assets.addAtlasRegion(MINUS_15);
		assets.addAtlasRegion(MINUS_20);
		assets.addAtlasRegion(MINUS_50);
		assets.addAtlasRegion(GO);
		assets.addAtlasRegion(COMBO);
		assets.addAtlasRegion(BUTTON_DART);
		assets.addAtlasRegion(BUTTON_DART_PRESS);
		assets.addAtlasRegion(DART);

		assets.addAtlasRegion(GAME_OVER_BG);
		assets.addAtlasRegion(BUTTON_RETRY);
		assets.addAtlasRegion(BUTTON_RETRY_PRESS);
		assets.addAtlasRegion(BUTTON_SUBMIT);
		assets.addAtlasRegion(BUTTON_SUBMIT_PRESS);
		assets.addAtlasRegions(NUMBER_BEST);

		// MAN_ANGLE sits apart from the other hero lists but is still registered before
		// startLoading, which is what matters.
		assets.addAtlasRegions(MAN_ANGLE, 0.2f);

		assets.addAtlasRegion(ACH_RUN);
		assets.addAtlasRegion(ACH_FALL);
		assets.addAtlasRegion(ACH_CRYSTAL);
		assets.addAtlasRegion(ACH_ROCKET);
		assets.addAtlasRegion(ACH_DRAGON);
		assets.addAtlasRegion(ACH_ROLL);
		assets.addAtlasRegion(ACH_VOLCANO);
		assets.addAtlasRegion(ACH_OIL);
		assets.addAtlasRegion(ACH_SPRING);
		assets.addAtlasRegion(ACH_SEADRAGON);
		assets.addAtlasRegion(ACH_SHARK);
		assets.addAtlasRegion(ACH_OCTOPUS);
		assets.addAtlasRegion(ACH_DINOSAUR);
		assets.addAtlasRegion(ACH_EYE);
		assets.addAtlasRegion(ACH_EATER);
		assets.addAtlasRegion(ACH_LEATHERBALL);
		assets.addAtlasRegion(ACH_WOLF);
		assets.addAtlasRegion(ACH_FIREFLY);
		assets.addAtlasRegion(ACH_PUNCH);
		assets.addAtlasRegion(ACH_WIND);
		assets.addAtlasRegion(ACH_ANGLE);
		assets.addAtlasRegion(ACH_ALL);
		assets.addAtlasRegion(ACH_FLY);
		assets.addAtlasRegion(ACH_BACKGROUND);
		assets.addAtlasRegion(ACH_BLANK);
		assets.addAtlasRegion(BUTTON_OK);
		assets.addAtlasRegion(BUTTON_OK_PRESS);
		// add sounds
		assets.addSound(SND_BUTTON_PRESS);
		assets.addSound(SND_VOLCANO);
		assets.addSound(SND_WATER);
		assets.addSound(SND_SPRING);
		assets.addSound(SND_SLOW_MOTION_PUNCH);
		assets.addSound(SND_PUNCH);
		assets.addSound(SND_PLANT_DIE);
		assets.addSound(SND_OUCH);
		assets.addSound(SND_MONSTER_APPEAR);
		assets.addSound(SND_SLOW_MOTION_KILL);
		assets.addSound(SND_HEART_BEAT);
		assets.addSound(SND_HERO_FEET);
		assets.addSound(SND_LAVA);
		assets.addSound(SND_DRAGON);
		assets.addSound(SND_BIG_CRACK);
		assets.addSound(SND_GOT_GEM);
		assets.addSound(SND_DROP_WATER);
		assets.addSound(SND_COUNT_1);
		assets.addSound(SND_COUNT_2);
		assets.addSound(SND_COUNT_3);
		assets.addSound(SND_COUNT_GO);
		assets.addSound(SND_GAMEOVER);
		assets.addSound(SND_JUMP_1);
		assets.addSound(SND_JUMP_2);
		assets.addSound(SND_THROW);
		assets.addSound(SND_DIANOSAUR_DIE);
		assets.addSound(SND_EYE_DIE);
		assets.addSound(SND_FIREFLY_DIE);
		assets.addSound(SND_FLY);
		assets.addSound(SND_FLY_WITH_DRAGON);
		// Background music goes through addMusic so post can fetch it with getMusic and set its
		// volume and looping.
		assets.addMusic(SND_BACKGROUND_MUSIC);
		assets.addSound(SND_AMBIENT);
		assets.addSound(SND_ROCKET);
		assets.addSound(SND_WIND);

		// Called after every registration above, so the listener hears about one batch that
		// includes all of them.
		assets.startLoading(listener);
	}

	/**
	 * Loads right away through libGDX instead of the asset queue, so it must run on the render
	 * thread before the loading screen draws. It registers two images and the menu music in
	 * Assets.
	 */
	public static void loadLoadingPicture() {
		// The path is written out in full here rather than built from DIR.
		loadingAtlas = new TextureAtlas(Gdx.files.internal("data/loading/pack.atlas"));
		// libGDX findRegion returns null for an unknown name, so a misspelled key would store null
		// under FRONTPAGE or LOADING.
		Assets.addTextureRegion(FRONTPAGE, loadingAtlas.findRegion(FRONTPAGE));
		Assets.addTextureRegion(LOADING, loadingAtlas.findRegion(LOADING));

		// For example "data/" + "sound/" + "sound 18 (Menu_sound).ogg" gives "data/sound/sound 18
		// (Menu_sound).ogg".
		menu = Gdx.audio.newMusic(Gdx.files.internal(DIR + "sound/" + SND_MENU));
		// Looping is set before registration, so whoever plays it from Assets gets a repeating
		// track.
		menu.setLooping(true);
		Assets.addMusic(SND_MENU, menu);
	}

	/**
	 * Releases the loading atlas and menu music created in loadLoadingPicture; if that method
	 * never ran, the first line throws NullPointerException because loadingAtlas is null.
	 */
	public static void dispose() {
		loadingAtlas.dispose();
		menu.dispose();
	}

	/**
	 * Runs after the assets registered in prepare can be read through Assets; it reads MAN_JUMP,
	 * VOLCANO_EXP1, the enemy regions and the background music.
	 */
	public static void post() {

		Array<AtlasRegion> jump = Assets
				.getTextureRegionList(Res.MAN_JUMP);

		// A new Array is built so the MAN_JUMP list itself is left unchanged while the second jump
		// reuses its frames.
		Array<AtlasRegion> secondJump = new Array<AtlasRegion>();
		// Starts at index 2 to drop the first two frames; a 5-frame MAN_JUMP gives frames 2, 3 and
		// 4. With fewer than three frames the list stays empty.
		for(int i = 2; i < jump.size; i++) {
			secondJump.add(jump.get(i));
		}
		// Uses the same 0.2f value that prepare gives MAN_JUMP.
		Assets.addTextureRegionList(Res.MAN_2ND_JUMP, secondJump, 0.2f);
		
		Array<AtlasRegion> volcano = Assets
				.getTextureRegionList(Res.VOLCANO_EXP1);

		// Needs at least two frames; with 6 frames, size - 2 is 4 and size - 1 is 5, so
		// VOLCANO_EXP2 plays frames 4 and 5 in that order. A shorter list makes get throw.
		int size = volcano.size;
		Array<AtlasRegion> volcano2 = new Array<AtlasRegion>();
		volcano2.add(volcano.get(size - 2));
		volcano2.add(volcano.get(size - 1));
		Assets.addTextureRegionList(Res.VOLCANO_EXP2, volcano2, 0.2f);
		// Same size / 5
		split5(EYE_EXP);
		split5(LEATHERBALL_EXP);
		split5(WOLF_EXP);
		split5(EATER_EXP);
		split5(DINOSAUR_EXP);
		split5(FIREFLY_EXP);
		// Same size / 3
		split9(EYE);
		// Same pattern for each enemy: the name that prepare loaded as a frame list is passed
		// unchanged so the grid is stored under that name.
		split9(LEATHERBALL);
		split9(WOLF);
		split9(EATER);
		split9(DINOSAUR);
		split9(FIREFLY);

		// getMusic must return the entry added by addMusic in prepare; volume 0.5f is half of
		// libGDX's 0 to 1 range, and looping makes it repeat.
		Music m = Assets.getMusic(Res.SND_BACKGROUND_MUSIC);
		m.setVolume(0.5f);
		m.setLooping(true);
	}

	/**
	 * Takes frame 0 of the named list and cuts it into equal cells a third of its width and
	 * height. TextureRegion.split returns rows first, so regions[row][column] is a 3 by 3 grid.
	 * For a 300 by 240 frame each cell is 100 by 80.
	 */
	private static void split9(String res) {

		AtlasRegion region = Assets.getTextureRegionList(res).get(0);

		// Integer division drops any remainder: a 301-pixel-wide frame still gives 100-pixel
		// cells, and the last pixel column falls in no cell.
		TextureRegion[][] regions = region.split(region.getRegionWidth() / 3,
				region.getRegionHeight() / 3);

		// The grid is handed on under the same name as the source list.
		EnemySplitTextures.addTextures(res, regions);
	}

	/**
	 * Reads one region and cuts it into five cells of a fifth of its width at full height, so
	 * split returns one row of five. A 500 by 100 image gives five 100 by 100 frames. The key must
	 * name a single region, which is how prepare registers every "-exp" name passed here.
	 */
	private static void split5(String res) {

		TextureRegion region = Assets.getTextureRegion(res);

		TextureRegion[][] regions = region.split(region.getRegionWidth() / 5,
				region.getRegionHeight());

		// Only row 0 exists, so it holds all five frames; at 0.2f per frame one pass lasts 1.0
		// seconds. The animation is stored under the same key as the source region.
		Assets.addAnimation(res, new Animation(0.2f, regions[0]));
	}

}
