/*
 * Declares a flat table of named integer constants, one per listed name, running from 0 for _all
 * up to 743 for voucherValidated, with each value used exactly once. Nothing here reads or writes
 * them; other code names a field and gets its fixed number, so two keys are told apart by plain
 * int comparison. After _all, which holds 0 and comes first, the names are listed in
 * character-code order, so uppercase letters sort ahead of lowercase ones, and the values climb by
 * one down the list. Being compile-time constants, they are copied into every class that refers to
 * them.
 */
package com.obratia.core_ui_player;

/**
 * Holds only static constants and no instance state, so callers reach every value through the
 * class name and never need an object. Every field is public static final int set from an integer
 * literal, which makes each one a constant expression: it can serve as a case label in a switch or
 * in another constant's initializer. Because the 744 values are distinct, a switch over several of
 * these names never gets duplicate labels.
 */
public class BR {
  /**
   * _all holds 0, the lowest value, and sits ahead of names that character-code order alone would
   * place before it, such as ICON_TYPE_REDEEM. Since 0 is also the default for an unset int field
   * or array element, a stored key of 0 looks the same as one that was never set, so code that
   * keeps these keys in plain int storage cannot tell _all from "nothing stored" by the number
   * alone.
   */
  public static final int _all = 0;

  /**
   * ICON_TYPE_REDEEM and ICON_TYPE_TRAILER are the only names written wholly in capitals, and they
   * take 1 and 2 because 'I' (code 73) sorts before any lowercase first letter, such as 'a' (code
   * 97) in aTAButtonText at 3. Between the two, 'R' (82) comes before 'T' (84), which fixes their
   * order.
   */
  public static final int ICON_TYPE_REDEEM = 1;

  public static final int ICON_TYPE_TRAILER = 2;

  /**
   * aTAButtonText is the first name that starts with a lowercase letter and takes 3. Inside a
   * shared first letter the same code order still holds: its capital 'T' in second place (84)
   * sorts before the 'c' (99) of accessibilityBufferText, which therefore follows at 4.
   */
  public static final int aTAButtonText = 3;

  public static final int accessibilityBufferText = 4;

  public static final int accessibilityCreditText = 5;

  /**
   * accessibilityEnabled (6) and isAccessibilityEnabled (280) are separate keys, 274 apart,
   * because their first letters differ. Code that compares against one number will not match the
   * other, so each must be used exactly as written.
   */
  public static final int accessibilityEnabled = 6;

  public static final int accountInfoUIVisible = 7;

  public static final int accountInfoValidated = 8;

  public static final int accountOptionOpacity = 9;

  public static final int accountOptionsVisibility = 10;

  public static final int activeTab = 11;

  public static final int actors = 12;

  public static final int actorsVisibility = 13;

  /**
   * The appliedVoucher names share a prefix and so form one unbroken run from 14 to 20. A test
   * such as value >= 14 && value <= 20 picks out exactly these seven names as listed, and
   * appliedVoucherIsVisible (17) sorts ahead of appliedVoucherIsVisiblePortrait (18) because a
   * name that is a prefix of another comes first.
   */
  public static final int appliedVoucherCode = 14;

  public static final int appliedVoucherCreditAmount = 15;

  public static final int appliedVoucherDisclaimer = 16;

  public static final int appliedVoucherIsVisible = 17;

  public static final int appliedVoucherIsVisiblePortrait = 18;

  public static final int appliedVoucherSubscriptionLength = 19;

  public static final int appliedVoucherUnderlineIsVisible = 20;

  /**
   * audioLanguageAvailableTitle (21) and subtitleLanguageAvailableTitle (637) share everything
   * after their first word but sit far apart, since order is decided from the first character
   * onward. The same holds for audioLanguagesList (22) and subtitleLanguagesList (638), whose
   * values differ by 616.
   */
  public static final int audioLanguageAvailableTitle = 21;

  public static final int audioLanguagesList = 22;

  public static final int audioOptionOpacity = 23;

  public static final int audioOptionsVisibility = 24;

  public static final int audioSubOptionDescriptionText = 25;

  public static final int backButtonFocused = 26;

  public static final int backButtonVisible = 27;

  public static final int backgroundAndBorderOptionsVisibility = 28;

  /**
   * backgroundColor takes 29 and backgroundGradientVisible 30: after the common prefix
   * "background", 'C' (67) sorts ahead of 'G' (71). The later backgroundImage (31) and
   * backgroundImageUrl (32) again show a name placed right before any longer name it begins.
   */
  public static final int backgroundColor = 29;

  public static final int backgroundGradientVisible = 30;

  public static final int backgroundImage = 31;

  public static final int backgroundImageUrl = 32;

  public static final int backgroundLoaded = 33;

  public static final int backgroundUrl = 34;

  public static final int backgroundVisibility = 35;

  public static final int badgeContentDescription = 36;

  public static final int badgeRecyclerViewVisible = 37;

  public static final int badgeText = 38;

  public static final int badgeTopMargin = 39;

  public static final int bannerColor = 40;

  public static final int bannerImageUrl = 41;

  public static final int bgColorSubOptionsVisibility = 42;

  public static final int bgOpacitySubOptionsVisibility = 43;

  /**
   * birthDate through birthDateValidated fill 44 to 53, followed by birthMonth at 54 and birthYear
   * at 56. Their capital letters after "birth" keep the whole group ahead of birthdateEntryError
   * at 58, since 'D' (68), 'M' (77) and 'Y' (89) all sort before lowercase 'd' (100).
   */
  public static final int birthDate = 44;

  public static final int birthDateContentDescription = 45;

  public static final int birthDateErrorActivated = 46;

  public static final int birthDateFocused = 47;

  public static final int birthDateGetFocus = 48;

  public static final int birthDateHint = 49;

  public static final int birthDateIdFocused = 50;

  public static final int birthDateInfoVisibility = 51;

  public static final int birthDateUIVisible = 52;

  public static final int birthDateValidated = 53;

  public static final int birthMonth = 54;

  public static final int birthMonthHint = 55;

  public static final int birthYear = 56;

  public static final int birthYearHint = 57;

  public static final int birthdateEntryError = 58;

  public static final int birthdateEntryFooter = 59;

  public static final int birthdateInfo = 60;

  public static final int birthdateMonthBackgroundState = 61;

  public static final int birthdateYearBackgroundState = 62;

  /**
   * birthdayCharacterToAdd takes 63, right after birthdateYearBackgroundState at 62, because at
   * the eighth character 't' (116) sorts before 'y' (121). It is a separate key from
   * characterToAdd (86), just as birthdayPositionToAdd (64) is separate from positionToAdd (476).
   */
  public static final int birthdayCharacterToAdd = 63;

  public static final int birthdayPositionToAdd = 64;

  public static final int bookmarkButtonText = 65;

  public static final int booleanTrue = 66;

  public static final int borderColorSubOptionsVisibility = 67;

  public static final int borderOpacitySubOptionsVisibility = 68;

  public static final int bottomGradient = 69;

  /**
   * breadCrumbText (70) and breadcrumbText (71) differ only in the case of one letter; the capital
   * 'C' sorts first, so it takes the lower value. They are two distinct keys one apart, and a
   * lookup with 70 never reaches anything tied to 71.
   */
  public static final int breadCrumbText = 70;

  public static final int breadcrumbText = 71;

  public static final int buttonAdapterVisible = 72;

  public static final int buttonFocusedBackgroundColor = 73;

  public static final int buttonSelectedColor = 74;

  public static final int buttonText = 75;

  public static final int buttonTextColor = 76;

  public static final int buttonUnfocusedBackgroundColor = 77;

  public static final int buttonUnselectedColor = 78;

  public static final int captionText = 79;

  public static final int carouselAccessibilityText = 80;

  public static final int carouselTitleVisible = 81;

  public static final int carouselVamItemContentDescription = 82;

  public static final int carouselViewModel = 83;

  public static final int cast = 84;

  public static final int castTitle = 85;

  public static final int characterToAdd = 86;

  public static final int checkBoxChecked = 87;

  public static final int checkBoxText = 88;

  /**
   * checkBoxVisibility (89), checkBoxVisible (90) and checkboxVisible (91) are three distinct
   * keys. The two capital-B names come first because 'B' sorts before 'b', and between them
   * "Visibi" runs ahead of "Visibl" since 'i' (105) precedes 'l' (108).
   */
  public static final int checkBoxVisibility = 89;

  public static final int checkBoxVisible = 90;

  public static final int checkboxVisible = 91;

  public static final int childPage = 92;

  /**
   * The closed names from 93 to 102 are not all of one kind: closedMenuVisibility sits at 98
   * between closedLibraryIconOpacity (97) and closedRedeemIconOpacity (99), purely by spelling. A
   * range test over 93 to 102 therefore takes in that name as well as the icon opacities.
   */
  public static final int closedBackstageIconOpacity = 93;

  public static final int closedDiscoverIconOpacity = 94;

  public static final int closedHomeIconOpacity = 95;

  public static final int closedImaxIconOpacity = 96;

  public static final int closedLibraryIconOpacity = 97;

  public static final int closedMenuVisibility = 98;

  public static final int closedRedeemIconOpacity = 99;

  public static final int closedSearchIconOpacity = 100;

  public static final int closedSettingsIconOpacity = 101;

  public static final int closedUnlimitedIconOpacity = 102;

  public static final int contactLayoutVisibility = 103;

  public static final int contentAreaVisible = 104;

  public static final int contentDescription = 105;

  public static final int contentDownloading = 106;

  public static final int contentRank = 107;

  public static final int contentRanking = 108;

  public static final int contentRankingVisible = 109;

  public static final int contentsVisible = 110;

  public static final int copyright = 111;

  public static final int copyrightVisibility = 112;

  public static final int countDownTimerVisible = 113;

  public static final int createAccountText = 114;

  public static final int createAccountTitle = 115;

  public static final int createAccountVoucherCodeEnabled = 116;

  public static final int creditAdditionalText = 117;

  public static final int creditExpirationLayoutVisibility = 118;

  public static final int creditText = 119;

  public static final int creditVisibility = 120;

  public static final int creditsString = 121;

  public static final int dataManagementHeaderText = 122;

  public static final int dataManagementProgressBarVisibility = 123;

  public static final int dataManagementProgressBarVisible = 124;

  public static final int debugInfoCloseButtonVisible = 125;

  public static final int debugInfoVisible = 126;

  /**
   * deeplinkButtonFocused (127) and deeplinkButtonText (128) share a prefix up to "Button", and
   * 'F' (70) sorting before 'T' (84) decides the order. The same rule places dislikeButtonFocused
   * (163) ahead of dislikeButtonText (164) further down.
   */
  public static final int deeplinkButtonFocused = 127;

  public static final int deeplinkButtonText = 128;

  public static final int description = 129;

  public static final int descriptionAlignment = 130;

  public static final int descriptionColor = 131;

  public static final int descriptionRows = 132;

  public static final int descriptionText = 133;

  public static final int descriptionTextColor = 134;

  public static final int descriptionTextSize = 135;

  public static final int descriptionVisibility = 136;

  /**
   * description (129) heads a run up to descriptionVisible (137) that includes
   * descriptionAlignment, descriptionColor and descriptionTextSize. descriptionVisibility (136)
   * comes before descriptionVisible (137) because "Visibi" sorts ahead of "Visibl" at the sixth
   * letter of the suffix.
   */
  public static final int descriptionVisible = 137;

  public static final int detailContentVisible = 138;

  public static final int detailsAvailabilityMessage = 139;

  public static final int detailsButtonText = 140;

  public static final int detailsCastTitleText = 141;

  public static final int detailsContainerVisible = 142;

  public static final int detailsContentWarningText = 143;

  public static final int detailsDirectorTitleText = 144;

  public static final int detailsExtrasTitleText = 145;

  public static final int detailsFocusedColor = 146;

  public static final int detailsPlayTrailerButtonText = 147;

  public static final int detailsRedeemText = 148;

  public static final int detailsSectionViewModel = 149;

  public static final int detailsSectionVisible = 150;

  public static final int detailsSeeLessText = 151;

  public static final int detailsSeeMoreText = 152;

  public static final int detailsStartFromBeginningText = 153;

  public static final int detailsTextFocusedColor = 154;

  public static final int detailsTextUnfocusedColor = 155;

  public static final int detailsUnfocusedColor = 156;

  public static final int detailsViewModel = 157;

  public static final int director = 158;

  public static final int directorTitle = 159;

  public static final int directorVisibility = 160;

  public static final int disableOverlayVisible = 161;

  public static final int dislikeButtonContentDescription = 162;

  public static final int dislikeButtonFocused = 163;

  public static final int dislikeButtonText = 164;

  public static final int dislikeFocused = 165;

  /**
   * dislikedFilledIcon (166) and dislikedOutlineIcon (167) mirror likedFilledIcon (321) and
   * likedOutlineIcon (322): in both pairs 'F' (70) sorts before 'O' (79). The two pairs stay 155
   * apart, so no arithmetic link between like and dislike keys can be assumed.
   */
  public static final int dislikedFilledIcon = 166;

  public static final int dislikedOutlineIcon = 167;

  public static final int doNotSellDataContentDescription = 168;

  public static final int doNotSellDataLayoutVisibility = 169;

  public static final int doNotSellDataPhoneIntro = 170;

  public static final int doNotSellDataPhoneText = 171;

  public static final int doNotSellDataUrlIntro = 172;

  public static final int doNotSellDataUrlText = 173;

  public static final int downloadButtonResource = 174;

  public static final int downloadMenuPercentText = 175;

  public static final int downloadMenuPlayButtonText = 176;

  public static final int downloadMenuRemoveCancelText = 177;

  public static final int downloadMenuResumePauseText = 178;

  public static final int downloadMenuStartDownloadText = 179;

  public static final int downloadMenuTitle = 180;

  public static final int downloadOpacity = 181;

  public static final int downloadProgressCircleViewModel = 182;

  public static final int downloadVisible = 183;

  public static final int downloading = 184;

  public static final int dtsOptionsVisibility = 185;

  public static final int duration = 186;

  public static final int dynamicMenuIcon = 187;

  public static final int dynamicMenuIconViewModel = 188;

  public static final int emailAddress = 189;

  public static final int emailAddressFocused = 190;

  public static final int emailAddressGetFocus = 191;

  public static final int emailAddressHint = 192;

  public static final int emailAddressInfo = 193;

  public static final int emailAddressInfoVisibility = 194;

  public static final int emailAddressValidated = 195;

  public static final int emailBackgroundState = 196;

  public static final int emailEntryError = 197;

  public static final int emailErrorText = 198;

  public static final int emailErrorTextVisibility = 199;

  public static final int emailHeader = 200;

  /**
   * emailIdFocused (202) is separate from emailAddressFocused (190) and from emailAddressGetFocus
   * (191); the three share the prefix "email" but sort by the letters after it, with "Address"
   * placed ahead of "Background", "Entry", "Error", "Header", "Hint" and "Id".
   */
  public static final int emailHint = 201;

  public static final int emailIdFocused = 202;

  public static final int emailRequirementText = 203;

  public static final int enabled = 204;

  public static final int endCardLink = 205;

  public static final int episodeLength = 206;

  public static final int episodeProgressBarEpisodeLength = 207;

  public static final int episodeProgressBarVisibility = 208;

  public static final int episodeProgressBarWatched = 209;

  public static final int episodeSynopsisContentDescription = 210;

  public static final int episodeTitle = 211;

  public static final int episodeWatched = 212;

  public static final int estButtonContentDescription = 213;

  public static final int estButtonOpacity = 214;

  public static final int estButtonText = 215;

  public static final int estTransactionAvailable = 216;

  public static final int estTransactionEnabled = 217;

  public static final int exitButtonVisible = 218;

  public static final int expandedBottomGap = 219;

  public static final int expirationDate = 220;

  public static final int expirationHeader = 221;

  public static final int expirationType = 222;

  public static final int expireText = 223;

  public static final int expired = 224;

  public static final int expiredBackground = 225;

  public static final int extraPlayButtonVisible = 226;

  public static final int extraText = 227;

  public static final int extrasDetailsVisible = 228;

  public static final int extrasDisplayed = 229;

  public static final int extrasTitleVisible = 230;

  /**
   * fAQLayoutVisibility takes 231, ahead of focusMagnetVisible at 232, because its capital 'A'
   * (65) in second place sorts before 'o' (111). The same placement shows in iMAXDTSIconVisible at
   * 272, which precedes iconDrawable at 273.
   */
  public static final int fAQLayoutVisibility = 231;

  public static final int focusMagnetVisible = 232;

  /**
   * focused (233), focusedId (234) and focusedViewId (235) are distinct keys, as is isFocused
   * (287). Each is its own number; code that checks for focused does not also catch isFocused.
   */
  public static final int focused = 233;

  public static final int focusedId = 234;

  public static final int focusedViewId = 235;

  public static final int fontColorSubOptionsVisibility = 236;

  public static final int fontFamilySubOptionsVisibility = 237;

  public static final int fontOptionsVisibility = 238;

  public static final int footerText = 239;

  public static final int footerVisible = 240;

  public static final int forgotPasswordButtonText = 241;

  public static final int fullScreen = 242;

  public static final int fullScreenToggleVisible = 243;

  public static final int genres = 244;

  public static final int googleLoginButtonEnabled = 245;

  public static final int googleRegistrationButtonEnabled = 246;

  public static final int googleSignInText = 247;

  public static final int googleSignUpText = 248;

  public static final int gridTitleVisible = 249;

  public static final int gridViewVisibility = 250;

  public static final int header = 251;

  public static final int headerIconResourceId = 252;

  public static final int headerText = 253;

  public static final int helpAboutContactContentDescription = 254;

  public static final int helpAboutContactInfoText = 255;

  public static final int helpAboutContactModelNameText = 256;

  public static final int helpAboutContactUrlText = 257;

  public static final int helpAboutFaqText = 258;

  public static final int helpAboutFaqUrlText = 259;

  public static final int helpAboutOpenSourceInfoContentDescription = 260;

  public static final int helpAboutOpenSourceInfoText = 261;

  public static final int helpAboutOptionOpacity = 262;

  public static final int helpAboutOptionsVisibility = 263;

  public static final int helpAboutVersionCampaignText = 264;

  public static final int helpAboutVersionContentDescription = 265;

  public static final int helpAboutVersionNumberText = 266;

  public static final int helpAboutVersionText = 267;

  public static final int helpLinkText = 268;

  public static final int helpLinkVisible = 269;

  public static final int hesImageUrl = 270;

  public static final int hesImageVisible = 271;

  public static final int iMAXDTSIconVisible = 272;

  public static final int iconDrawable = 273;

  /**
   * iconVisible (274) precedes imageBackgroundUrl (275) and imageTitleUrl (276) because 'c' (99)
   * sorts before 'm' (109) at the second character, so the value of a name depends on spelling
   * alone, never on which names appear to form a group.
   */
  public static final int iconVisible = 274;

  public static final int imageBackgroundUrl = 275;

  public static final int imageTitleUrl = 276;

  public static final int imaxSupported = 277;

  public static final int imaxVisibility = 278;

  public static final int info = 279;

  public static final int isAccessibilityEnabled = 280;

  public static final int isBadgeVisible = 281;

  public static final int isBypassVisible = 282;

  public static final int isCountDownTimerVisible = 283;

  public static final int isCreditFocusable = 284;

  /**
   * isEnabled (285) and enabled (204) are separate keys 81 apart. The run of "is" names from 280
   * to 291 ends at isTopBlank and is followed by item (292), since "it" sorts after "is" at the
   * second letter.
   */
  public static final int isEnabled = 285;

  public static final int isEpisodeClickable = 286;

  public static final int isFocused = 287;

  public static final int isMenuOpen = 288;

  public static final int isPlayButtonVisible = 289;

  public static final int isSynopsisFocusable = 290;

  public static final int isTopBlank = 291;

  public static final int item = 292;

  public static final int label = 293;

  public static final int labelColor = 294;

  public static final int landscapeCarouselShimmerVisible = 295;

  public static final int language = 296;

  public static final int languageAndTerritoryText = 297;

  public static final int languageSubOptionsVisibility = 298;

  public static final int largeSynopsisVisible = 299;

  public static final int leftFill = 300;

  public static final int leftGradient = 301;

  public static final int leftGradientVisible = 302;

  public static final int leftLogoVisible = 303;

  /**
   * legacyUIVisible (304) comes after leftLogoVisible (303) because "lef" sorts ahead of "leg",
   * and before legalDocumentsLayoutVisibility (305) because 'c' (99) precedes 'l' (108) at the
   * fifth character.
   */
  public static final int legacyUIVisible = 304;

  public static final int legalDocumentsLayoutVisibility = 305;

  public static final int legalFooterText = 306;

  public static final int legalNewOptionOpacity = 307;

  public static final int legalOptionOpacity = 308;

  public static final int legalOptionsVisibility = 309;

  public static final int legalPrivacyInfoText = 310;

  public static final int legalPromoTermsInfoText = 311;

  public static final int legalSambaTvInfoText = 312;

  public static final int legalSambaTvUrlText = 313;

  public static final int legalTermsInfoText = 314;

  public static final int legalTermsOfUseInfoText = 315;

  public static final int likeButtonContentDescription = 316;

  public static final int likeButtonFocused = 317;

  public static final int likeButtonText = 318;

  public static final int likeButtonsVisible = 319;

  public static final int likeFocused = 320;

  public static final int likedFilledIcon = 321;

  public static final int likedOutlineIcon = 322;

  public static final int loaderVisible = 323;

  public static final int loadingBarVisible = 324;

  public static final int loadingSpinnerAlpha = 325;

  public static final int loadingVisible = 326;

  public static final int lockIconVisible = 327;

  /**
   * logInButtonEnabled (328) and logOutLayoutVisibility (329) come before loggingIn (330): their
   * capitals 'I' (73) and 'O' (79) at the fourth character sort ahead of lowercase 'g' (103).
   */
  public static final int logInButtonEnabled = 328;

  public static final int logOutLayoutVisibility = 329;

  public static final int loggingIn = 330;

  public static final int loginBreadcrumbText = 331;

  public static final int loginButtonText = 332;

  public static final int logo = 333;

  public static final int logoImageUrl = 334;

  public static final int logoViewModel = 335;

  public static final int logoutCancelButtonText = 336;

  public static final int logoutConfirmButtonText = 337;

  public static final int logoutConfirmSubText = 338;

  public static final int logoutConfirmText = 339;

  public static final int mainMenuVisible = 340;

  public static final int mainSectionVisible = 341;

  public static final int mainUIVisible = 342;

  public static final int mainUiLoginButtonEnabled = 343;

  public static final int manualSelectButtonVisible = 344;

  public static final int marketingMessageText = 345;

  public static final int menuIconVisible = 346;

  public static final int metadata = 347;

  public static final int mobilePortraitMenuVisibility = 348;

  public static final int moreInfoPopupVisible = 349;

  public static final int moreInfoText = 350;

  public static final int moreInfoVisible = 351;

  public static final int movieDetailsLayoutVisible = 352;

  public static final int movieInfo = 353;

  public static final int movieProgress = 354;

  public static final int movieProgressVisibility = 355;

  public static final int movieTitle = 356;

  public static final int name = 357;

  public static final int negativeButtonText = 358;

  public static final int negativeButtonVisible = 359;

  public static final int nestedPromoTermsLayoutVisibility = 360;

  public static final int newLegalOptionsVisibility = 361;

  public static final int newTopDetailsViewModel = 362;

  public static final int newViewModel = 363;

  public static final int nextButtonEnabled = 364;

  public static final int nextButtonOpacity = 365;

  public static final int nextButtonText = 366;

  public static final int nextFocusDownId = 367;

  public static final int nextFocusLeft = 368;

  public static final int nextFocusLeftId = 369;

  public static final int noMatchesFoundVisible = 370;

  public static final int noProviderBannerVisible = 371;

  public static final int notificationLayoutVisible = 372;

  public static final int notificationsText = 373;

  public static final int onFocusChangeListener = 374;

  /**
   * The open names run from 375 to 385 and, like the closed names, are broken up by spelling:
   * openMenuVisibility sits at 380 and openSourceLayoutVisibility at 384, the latter between
   * openSettingsIconOpacity (383) and openUnlimitedIconOpacity (385). Each open key stands exactly
   * 282 above its closed namesake where both exist, for example closedHomeIconOpacity at 95 and
   * openHomeIconOpacity at 377, yet openSourceLayoutVisibility has no closed twin.
   */
  public static final int openBackstageIconOpacity = 375;

  public static final int openDiscoverIconOpacity = 376;

  public static final int openHomeIconOpacity = 377;

  public static final int openImaxIconOpacity = 378;

  public static final int openLibraryIconOpacity = 379;

  public static final int openMenuVisibility = 380;

  public static final int openRedeemIconOpacity = 381;

  public static final int openSearchIconOpacity = 382;

  public static final int openSettingsIconOpacity = 383;

  public static final int openSourceLayoutVisibility = 384;

  public static final int openUnlimitedIconOpacity = 385;

  public static final int openedFromDetails = 386;

  public static final int optionAccountText = 387;

  public static final int optionAudioText = 388;

  public static final int optionBackstageText = 389;

  public static final int optionClickable = 390;

  public static final int optionDiscoverText = 391;

  public static final int optionHelpAboutText = 392;

  public static final int optionHomeText = 393;

  public static final int optionImaxText = 394;

  public static final int optionLegalText = 395;

  public static final int optionLibraryText = 396;

  public static final int optionRedeemText = 397;

  public static final int optionSearchText = 398;

  public static final int optionSelected = 399;

  public static final int optionSettingsText = 400;

  public static final int optionSpeedTestText = 401;

  public static final int optionState = 402;

  public static final int optionTitle = 403;

  public static final int optionUnlimitedText = 404;

  public static final int optionalDataLayoutVisibility = 405;

  public static final int optionalDataTransparency = 406;

  public static final int orText = 407;

  public static final int originalVoucherIsVisible = 408;

  public static final int originalVoucherIsVisiblePortrait = 409;

  public static final int otherDetailsLayoutVisible = 410;

  public static final int overlayVisible = 411;

  public static final int packshotImageUrl = 412;

  public static final int packshotUrl = 413;

  public static final int packshotViewModel = 414;

  /**
   * packshotVisibile (415), packshotVisibility (416) and packshotVisible (417) are three distinct
   * keys. packshotVisibile sorts first because "Visibil" and "Visibili" share their opening and
   * 'e' (101) precedes 'i' (105); each name must be used exactly as spelled to reach its own
   * value.
   */
  public static final int packshotVisibile = 415;

  public static final int packshotVisibility = 416;

  public static final int packshotVisible = 417;

  public static final int pageSubTitle = 418;

  public static final int pageSubTitleVisible = 419;

  public static final int pageTitle = 420;

  public static final int pageTitleFocused = 421;

  public static final int pageTitleShimmerVisible = 422;

  public static final int pageTitleVisible = 423;

  public static final int pageType = 424;

  public static final int pageViewModel = 425;

  public static final int parentFocused = 426;

  public static final int parentPageTitle = 427;

  public static final int parentProductId = 428;

  public static final int partnerBannerContentDescription = 429;

  /**
   * password begins a run that reaches passwordVisibilityIconVisible at 450. passwordMasked (442)
   * and passwordTextMasked (444) are separate keys, with passwordRequirementText (443) placed
   * between them by spelling.
   */
  public static final int password = 430;

  public static final int passwordBackgroundState = 431;

  public static final int passwordEntryError = 432;

  public static final int passwordErrorText = 433;

  public static final int passwordErrorTextVisibility = 434;

  public static final int passwordFocused = 435;

  public static final int passwordHeader = 436;

  public static final int passwordHint = 437;

  public static final int passwordIconFocused = 438;

  public static final int passwordIconVisibility = 439;

  public static final int passwordIdFocused = 440;

  public static final int passwordInfo = 441;

  public static final int passwordMasked = 442;

  public static final int passwordRequirementText = 443;

  public static final int passwordTextMasked = 444;

  public static final int passwordValidated = 445;

  public static final int passwordVisibilityIconAction = 446;

  public static final int passwordVisibilityIconContentDescription = 447;

  public static final int passwordVisibilityIconFocused = 448;

  public static final int passwordVisibilityIconVisibility = 449;

  public static final int passwordVisibilityIconVisible = 450;

  public static final int paused = 451;

  public static final int playButtonContentDescription = 452;

  public static final int playButtonOpacity = 453;

  public static final int playButtonText = 454;

  public static final int playButtonVisible = 455;

  public static final int playButtonsLoaded = 456;

  public static final int playEnabled = 457;

  public static final int playTrailerVisibility = 458;

  public static final int playTrailerVisible = 459;

  public static final int playerLoadingVisible = 460;

  public static final int popularSearchesVisible = 461;

  public static final int popupDismissText = 462;

  public static final int popupText = 463;

  public static final int portraitCreditText = 464;

  public static final int portraitDetailsIconText = 465;

  public static final int portraitDownloadIconText = 466;

  public static final int portraitLegalsLayoutVisibility = 467;

  public static final int portraitMenuTitleText = 468;

  public static final int portraitPrimarySettingsLayoutVisible = 469;

  public static final int portraitPrivacyPolicyVisibility = 470;

  public static final int portraitRedeemIconText = 471;

  public static final int portraitSearchCarouselTitle = 472;

  public static final int portraitSynopsisVisibility = 473;

  public static final int portraitTertiarySettingsLayoutVisible = 474;

  public static final int portraitTrailerIconText = 475;

  public static final int positionToAdd = 476;

  public static final int positiveButtonText = 477;

  public static final int positiveButtonVisible = 478;

  public static final int previewPaneBgAndBorder = 479;

  public static final int previewPanePadding = 480;

  public static final int previewPaneShadowColor = 481;

  public static final int previewPaneShadowDx = 482;

  public static final int previewPaneShadowDy = 483;

  public static final int previewPaneShadowRadius = 484;

  public static final int previewPaneTextColor = 485;

  public static final int previewPaneTextSize = 486;

  public static final int previewPaneVisibility = 487;

  public static final int primaryButtonFocused = 488;

  public static final int primaryButtonText = 489;

  public static final int primaryOptionFocused = 490;

  public static final int privacyPolicyAlpha = 491;

  public static final int privacyPolicyButtonContentDescription = 492;

  public static final int privacyPolicyHtmlContent = 493;

  public static final int privacyPolicyHyperlinkText = 494;

  public static final int privacyPolicyLayoutVisibility = 495;

  public static final int privacyPolicyText = 496;

  public static final int privacyPolicyUnderLine = 497;

  public static final int privacyPolicyVisible = 498;

  public static final int productTitle = 499;

  /**
   * progress (500) is followed by progressBarVisibility (501), progressBarVisible (502),
   * progressIconVisible (503), progressPaused (504) and progressText (505), the shorter name first
   * as before. showProgress (595) and movieProgress (354) are unrelated keys despite the shared
   * word.
   */
  public static final int progress = 500;

  public static final int progressBarVisibility = 501;

  public static final int progressBarVisible = 502;

  public static final int progressIconVisible = 503;

  public static final int progressPaused = 504;

  public static final int progressText = 505;

  public static final int promoBadgeBackgroundColor = 506;

  public static final int promoBadgeText = 507;

  public static final int promoLineBackgroundColor = 508;

  public static final int promoLineText = 509;

  public static final int promoLineTextColor = 510;

  public static final int promoLineVisibility = 511;

  public static final int promoTermsButtonContentDescription = 512;

  public static final int promoTermsLayoutVisibility = 513;

  public static final int promotionDescription = 514;

  public static final int promotionFirstGradient = 515;

  public static final int promotionSecondGradient = 516;

  public static final int promotionTermsAndConditionsText = 517;

  public static final int promotionTitle = 518;

  public static final int providerBannerImageUrl = 519;

  public static final int providerBannerVisible = 520;

  public static final int pureStreamBadgeVisibility = 521;

  public static final int pureStreamContentDescription = 522;

  public static final int pureStreamOptionOpacity = 523;

  public static final int pureStreamOptionsVisibility = 524;

  public static final int pushNotificationEnabled = 525;

  public static final int pushNotificationSubOptionVisible = 526;

  public static final int pushNotificationsSwitchOnOffText = 527;

  public static final int pushNotificationsSwitchText = 528;

  /**
   * qRImageUrl (529), qRUrl (530) and qrUrl (531) differ in case or length only. The capital 'R'
   * names sort before the lowercase one, and among them 'I' (73) precedes 'U' (85). spannedQrUrl
   * (600) is yet another key.
   */
  public static final int qRImageUrl = 529;

  public static final int qRUrl = 530;

  public static final int qrUrl = 531;

  public static final int quality = 532;

  public static final int rating = 533;

  public static final int readAndAgreeText = 534;

  public static final int readAndAgreeUnderlineIsVisible = 535;

  public static final int readMore = 536;

  public static final int readMoreTitle = 537;

  public static final int redeemAvailable = 538;

  public static final int redeemButtonEnabled = 539;

  public static final int redeemEntryBackgroundState = 540;

  public static final int redeemOpacity = 541;

  public static final int redeemVoucherEditTextVisible = 542;

  public static final int redeemVoucherErrorText = 543;

  public static final int redeemVoucherLayoutTitle = 544;

  public static final int redeemVoucherLayoutVisibility = 545;

  public static final int redemptionPopup = 546;

  public static final int registrationApproved = 547;

  public static final int registrationSubmitButtonEnabled = 548;

  public static final int releaseYear = 549;

  public static final int removeCancelDownloadButtonVisible = 550;

  public static final int resetPasswordButtonEnabled = 551;

  public static final int resetPasswordButtonVisible = 552;

  public static final int resetPasswordEditTextVisible = 553;

  public static final int resetPasswordErrorText = 554;

  public static final int resetPasswordLayoutTitle = 555;

  public static final int resetPasswordLayoutVisibility = 556;

  public static final int resetPasswordVisibilityIconVisibility = 557;

  public static final int resetSubOptionsVisibility = 558;

  public static final int resumePauseButtonVisible = 559;

  public static final int returnButtonText = 560;

  public static final int sambaTVLayoutVisibility = 561;

  public static final int saved = 562;

  public static final int screenReaderOn = 563;

  public static final int scrollingTextEnabled = 564;

  public static final int searchBackgroundImageUrl = 565;

  public static final int searchBarBackgroundState = 566;

  public static final int searchBarBorderVisible = 567;

  public static final int searchBarFocused = 568;

  public static final int searchBarHint = 569;

  public static final int searchBarText = 570;

  public static final int searchBarVisible = 571;

  public static final int searchBarVoiceoverText = 572;

  public static final int searchButtonVisible = 573;

  public static final int searchClearVisible = 574;

  public static final int searchIconVisibility = 575;

  public static final int searchNoMatchesText = 576;

  public static final int searchPopularSearchesTitle = 577;

  public static final int searchResultsTitle = 578;

  public static final int searchResultsVisibility = 579;

  public static final int searchText = 580;

  public static final int secondaryButtonFocused = 581;

  public static final int secondaryButtonText = 582;

  public static final int secondaryButtonVisible = 583;

  public static final int sectionDescription = 584;

  public static final int seeMoreFocused = 585;

  public static final int seeMoreText = 586;

  public static final int selectedFontFamilyId = 587;

  public static final int selectedImageAlpha = 588;

  public static final int seriesSeeMoreLessContentDescription = 589;

  public static final int settingsTitleText = 590;

  public static final int shouldShowCarouselAccessibilityText = 591;

  public static final int shouldShowCornerBadge = 592;

  public static final int shouldShowPromoBadge = 593;

  public static final int showFooter = 594;

  public static final int showProgress = 595;

  public static final int sidebarContainerDisplayed = 596;

  public static final int signInText = 597;

  public static final int smallSynopsisVisible = 598;

  public static final int solidBackground = 599;

  /**
   * spannedQrUrl (600) takes the value right before spannedQrUrlEmpty (601), because a name that
   * forms the start of another always sorts first in this order.
   */
  public static final int spannedQrUrl = 600;

  public static final int spannedQrUrlEmpty = 601;

  public static final int speedTestOptionOpacity = 602;

  public static final int speedTestOptionVisible = 603;

  public static final int speedTestOptionsVisibility = 604;

  public static final int standardCarouselShimmerVisible = 605;

  public static final int startDownloadButtonVisible = 606;

  public static final int startFromBeginningVisible = 607;

  public static final int statusText = 608;

  public static final int studioAccessItemsVisible = 609;

  public static final int studioName = 610;

  public static final int subHeader = 611;

  public static final int subOptionContactText = 612;

  public static final int subOptionCreditText = 613;

  public static final int subOptionDoNotSellMyDataText = 614;

  public static final int subOptionFaqText = 615;

  public static final int subOptionLegalDocumentsText = 616;

  public static final int subOptionLogoutText = 617;

  public static final int subOptionOpacity = 618;

  public static final int subOptionOpenSourceText = 619;

  public static final int subOptionOptionalDataText = 620;

  public static final int subOptionPrivacyText = 621;

  public static final int subOptionPromoTermsText = 622;

  public static final int subOptionPureStreamText = 623;

  public static final int subOptionRedeemText = 624;

  public static final int subOptionResetPasswordText = 625;

  public static final int subOptionSambaTvText = 626;

  public static final int subOptionStartTestText = 627;

  public static final int subOptionSubscriptionText = 628;

  public static final int subOptionTermsOfUseText = 629;

  public static final int subOptionTermsText = 630;

  public static final int subOptionVersionText = 631;

  public static final int submitButtonEnabled = 632;

  public static final int submitButtonFocusability = 633;

  public static final int submitButtonText = 634;

  public static final int submitClicked = 635;

  public static final int subscriptionExpirationLayoutVisibility = 636;

  public static final int subtitleLanguageAvailableTitle = 637;

  public static final int subtitleLanguagesList = 638;

  public static final int subtitleOptionsVisibility = 639;

  public static final int subtitlesSubOptionsVisibility = 640;

  public static final int summary = 641;

  public static final int supportDataOptionVisibility = 642;

  /**
   * The switch names fill 643 to 649. switchOffTextVisibility (643) and switchOffTextVisible (644)
   * are distinct, and switchText (646) precedes switchTextOn (647), which precedes
   * switchTextVisibility (648).
   */
  public static final int switchOffTextVisibility = 643;

  public static final int switchOffTextVisible = 644;

  public static final int switchOnTextVisible = 645;

  public static final int switchText = 646;

  public static final int switchTextOn = 647;

  public static final int switchTextVisibility = 648;

  public static final int switchVisible = 649;

  public static final int synopsis = 650;

  public static final int synopsisContentDescription = 651;

  public static final int synopsisDescription = 652;

  public static final int synopsisExpandedPageItemAdapterMarginTop = 653;

  public static final int synopsisFocused = 654;

  public static final int synopsisMinimizedPageItemAdapterMarginTop = 655;

  /**
   * synopsisTitle (656) is followed by synposisExpanded (657); their fourth letters 'o' (111) and
   * 'p' (112) decide the order. They are distinct keys, and synposisExpanded must be written as it
   * stands to reach 657.
   */
  public static final int synopsisTitle = 656;

  public static final int synposisExpanded = 657;

  public static final int tabContentDescription = 658;

  public static final int tbgUrl = 659;

  public static final int tbgVisible = 660;

  public static final int termsOfServiceButtonContentDescription = 661;

  public static final int termsOfServiceHyperlink = 662;

  public static final int termsOfServiceText = 663;

  public static final int termsOfUseButtonContentDescription = 664;

  public static final int termsOfUseHyperlink = 665;

  public static final int termsOfUseLayoutVisibility = 666;

  public static final int termsOfUseText = 667;

  public static final int termsServiceLayoutVisibility = 668;

  public static final int tertiaryOptionFocused = 669;

  public static final int textColor = 670;

  public static final int textEdgeStyleSubOptionsVisibility = 671;

  public static final int textOpacitySubOptionsVisibility = 672;

  public static final int textSelectedColor = 673;

  public static final int textSizeSubOptionsVisibility = 674;

  public static final int textUnselectedColor = 675;

  public static final int title = 676;

  public static final int titleArtUrl = 677;

  public static final int titleArtVisible = 678;

  public static final int titleExtraText = 679;

  public static final int titleFocusDown = 680;

  public static final int titleImage = 681;

  public static final int titleImageUrl = 682;

  public static final int titleImageVisible = 683;

  public static final int titleText = 684;

  public static final int titleTextColor = 685;

  public static final int titleTextSize = 686;

  public static final int titleTextVisible = 687;

  public static final int titleVisible = 688;

  public static final int toggleDetailsText = 689;

  public static final int topDetailsImageUrl = 690;

  public static final int topDetailsViewModel = 691;

  public static final int topDetailsVisibility = 692;

  public static final int topDetailsVisible = 693;

  public static final int topHeaderVisiblity = 694;

  public static final int topImageVisibility = 695;

  public static final int trailerOpacity = 696;

  public static final int transactionHistoryLayoutVisibility = 697;

  public static final int transactionHistoryText = 698;

  public static final int tvodButtonContentDescription = 699;

  public static final int tvodButtonOpacity = 700;

  public static final int tvodButtonText = 701;

  public static final int tvodStatusText = 702;

  public static final int tvodStatusVisible = 703;

  public static final int tvodTransactionAvailable = 704;

  public static final int tvodTransactionEnabled = 705;

  /**
   * uIVisibility (706) and uIVisible (707) come before underlineVisible (708) because their
   * capital 'I' (73) sorts ahead of lowercase 'n' (110). visible (727) is a third, separate key.
   */
  public static final int uIVisibility = 706;

  public static final int uIVisible = 707;

  public static final int underlineVisible = 708;

  public static final int unselectedFontFamilyId = 709;

  public static final int unselectedImageAlpha = 710;

  public static final int usTerritory = 711;

  public static final int useNoContentLayout = 712;

  public static final int userEmail = 713;

  public static final int vamContentTitle = 714;

  public static final int vamDefaultImageVisibility = 715;

  public static final int vamImageVisibility = 716;

  public static final int vamLayoutVisible = 717;

  public static final int vamTitle = 718;

  public static final int versionBackgroundImageUrl = 719;

  public static final int versionBackgroundImageVisibility = 720;

  public static final int versionContinueButtonText = 721;

  public static final int versionLayoutVisibility = 722;

  public static final int versionLogoImageVisibility = 723;

  public static final int versionMessageText = 724;

  public static final int viewAllDownloadsButtonVisible = 725;

  /**
   * viewModel holds 726. Because each field here is a constant variable, any class that reads it
   * gets the number 726 copied into its own compiled code; changing a value here without
   * rebuilding those classes leaves them using the old number.
   */
  public static final int viewModel = 726;

  public static final int visible = 727;

  public static final int voucherBackgroundState = 728;

  public static final int voucherCode = 729;

  public static final int voucherCodeGetFocus = 730;

  public static final int voucherCodeHint = 731;

  public static final int voucherContinueButtonEnabled = 732;

  public static final int voucherEntryError = 733;

  public static final int voucherIdFocused = 734;

  public static final int voucherInfo = 735;

  public static final int voucherInfoApplied = 736;

  public static final int voucherInfoAppliedVisibility = 737;

  public static final int voucherInfoVisibility = 738;

  public static final int voucherLocallyValidated = 739;

  public static final int voucherMarketingMessage = 740;

  public static final int voucherMarketingMessageVisible = 741;

  public static final int voucherUIVisible = 742;

  /**
   * voucherValidated holds 743, the highest value, so an int array of length 744 can be indexed by
   * any key declared here without going out of bounds. voucherLocallyValidated (739) is a separate
   * key that sorts earlier because 'L' (76) precedes 'V' (86).
   */
  public static final int voucherValidated = 743;
}
