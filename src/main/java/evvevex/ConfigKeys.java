/*
 * Collects the string names of configuration keys, such as language, country, debug and ad
 * settings, plus default values for language, country, look and feel, and a few paths and targets.
 * Every field is public static and not final, so any code can reassign one at run time and all
 * readers will see the change.
 */
package evvevex;

public class ConfigKeys {

    //
    // Variable keys
    //
    public static String LANGUAGE = "language",
            COUNTRY = "country",
            LOOK_AND_FEEL = "lookandfeel",
            ERROR_PAGE_PROPERTY = "propertiesErrorPage",
            GAME_ID = "gameID",
            SKINNED_GAME_ID = "skinnedGameID",
            GAME_SET_ID = "gameSetID",
            VISIT_ID = "visitID",
            DEBUG = "debug",
            HOST_CHECK = "hostcheck",
            NO_DATA_GATHERING = "nodatagathering",
            NO_SCORES = "noscores",
            END_GAME_PAGE_TARGET = "endGamePageTarget",
            END_GAME_PAGE_URL = "endGamePageURL",
            IS_PREMIUM = "isPremium",
            SHOW_ADS = "showAds",
            AD_URL = "adUrl",
            JUMP_URL = "jumpURL",
            JUMP_TARGET = "jumpTarget",
            JUMP_TIME = "jumpTime";
    //
    // Default values
    //
    public static String DEFAULT_LANGUAGE = "en",
            DEFAULT_COUNTRY = "US",
            DEFAULT_LOOK_AND_FEEL = "NORMAL",
            SITE_URL = "http://www.gamesite.example",
            PROPERTIES_DIR = "properties/",
            HTTP_SCHEME = "http",
            SELF_TARGET = "_self";
}
