/*
 * Binds a language and subtitle settings layout to a LanguageSelectionActivityViewModel, and its
 * only job is to show or hide panels. A static table gives each view that has an id a slot in the
 * array that mapBindings fills from the root view. The constructors cast those slots into view
 * fields and then request a full refresh. When the view model, or one of its tracked properties,
 * reports a change, onChangeViewModel sets a bit in mDirtyFlags and returns true so the library
 * schedules a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads only the visibility getters whose bits are set, and passes each result to setVisibility on
 * the matching view.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * Holds eighteen visibility bindings, one per panel, all driven by one observed object: the view
 * model registered as local field 0.
 */
public class ActivityLanguageSelectionBindingImpl extends ActivityLanguageSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's R.id to the index that view takes in the bindings array. The static block
     * fills it once, and the public constructor reads it through mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags that carry their own binding, so sIncludes stays null and
        // mapBindings creates no child bindings.
        sIncludes = null;
        // Slots 19 to 203 are assigned here, one per id, in a contiguous run of 185 entries. Slots
        // 0 to 18 are absent from this table because mapBindings finds those views through the
        // binding tags in the layout instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // The two Guidelines take slots 19 and 20, and the private constructor reads them back as
        // bindings[19] and bindings[20]. They are the first and last views handed to the
        // superclass.
        sViewsWithIds.put(R.id.horizontal_guideline_4, 19);
        sViewsWithIds.put(R.id.vertical_guideline_93, 20);
        sViewsWithIds.put(R.id.language_back_button, 21);
        sViewsWithIds.put(R.id.language_title, 22);
        // The top-level option rows and their labels take slots 25 to 35. Each row slot is
        // followed by its text slot, except the DTS row, which also has an image at slot 28
        // between the row and its text.
        sViewsWithIds.put(R.id.language_options_container, 23);
        sViewsWithIds.put(R.id.language_options_layout, 24);
        sViewsWithIds.put(R.id.language_option_audio, 25);
        sViewsWithIds.put(R.id.language_option_audio_text, 26);
        sViewsWithIds.put(R.id.language_option_dts, 27);
        sViewsWithIds.put(R.id.language_option_dts_img, 28);
        sViewsWithIds.put(R.id.language_option_dts_text, 29);
        sViewsWithIds.put(R.id.language_option_subsettings, 30);
        sViewsWithIds.put(R.id.language_option_subsettings_text, 31);
        sViewsWithIds.put(R.id.language_option_font_settings, 32);
        sViewsWithIds.put(R.id.language_option_font_settings_text, 33);
        sViewsWithIds.put(R.id.language_option_background_and_border, 34);
        sViewsWithIds.put(R.id.language_option_background_and_border_text, 35);
        // Second-level entries run from slot 36 to 65. The constructor casts the row slots to
        // RelativeLayout and the label slots to TextView, so a layout edit that swaps a widget
        // type fails at construction with a ClassCastException.
        sViewsWithIds.put(R.id.language_suboptions_layout, 36);
        sViewsWithIds.put(R.id.language_suboption_audio, 37);
        sViewsWithIds.put(R.id.language_suboption_subsettings_dts_on, 38);
        sViewsWithIds.put(R.id.language_suboption_subsettings_dts_on_text, 39);
        sViewsWithIds.put(R.id.language_suboption_subsettings_dts_off, 40);
        sViewsWithIds.put(R.id.language_suboption_subsettings_dts_off_text, 41);
        sViewsWithIds.put(R.id.language_suboption_subsettings_subtitles, 42);
        sViewsWithIds.put(R.id.language_suboption_subsettings_subtitles_text, 43);
        sViewsWithIds.put(R.id.language_suboption_subsettings_language, 44);
        sViewsWithIds.put(R.id.language_suboption_subsettings_language_text, 45);
        sViewsWithIds.put(R.id.language_suboption_subsettings_reset, 46);
        sViewsWithIds.put(R.id.language_suboption_subsettings_reset_text, 47);
        sViewsWithIds.put(R.id.language_suboption_font_color, 48);
        sViewsWithIds.put(R.id.language_suboption_font_color_text, 49);
        sViewsWithIds.put(R.id.language_suboption_font_size, 50);
        sViewsWithIds.put(R.id.language_suboption_font_size_text, 51);
        sViewsWithIds.put(R.id.language_suboption_font_edge, 52);
        sViewsWithIds.put(R.id.language_suboption_font_edge_text, 53);
        sViewsWithIds.put(R.id.language_suboption_font_opacity, 54);
        sViewsWithIds.put(R.id.language_suboption_font_opacity_text, 55);
        sViewsWithIds.put(R.id.language_suboption_font_family, 56);
        sViewsWithIds.put(R.id.language_suboption_font_family_text, 57);
        sViewsWithIds.put(R.id.language_suboption_bg_color, 58);
        sViewsWithIds.put(R.id.language_suboption_bg_color_text, 59);
        sViewsWithIds.put(R.id.language_suboption_border_color, 60);
        sViewsWithIds.put(R.id.language_suboption_border_color_text, 61);
        sViewsWithIds.put(R.id.language_suboption_bg_opacity, 62);
        sViewsWithIds.put(R.id.language_suboption_bg_opacity_text, 63);
        sViewsWithIds.put(R.id.language_suboption_border_opacity, 64);
        sViewsWithIds.put(R.id.language_suboption_border_opacity_text, 65);
        // Third-level choices start at slot 66. Several choice groups begin with a container id
        // (66, 74, 91, 126, 143, 162), which is then followed mostly by pairs of row and label
        // slots.
        sViewsWithIds.put(R.id.language_tertiary_options_layout, 66);
        sViewsWithIds.put(R.id.language_tertiary_subtitles_on, 67);
        sViewsWithIds.put(R.id.language_tertiary_subtitles_on_text, 68);
        sViewsWithIds.put(R.id.language_tertiary_subtitles_off, 69);
        sViewsWithIds.put(R.id.language_tertiary_subtitles_off_text, 70);
        sViewsWithIds.put(R.id.language_tertiary_language_languages, 71);
        sViewsWithIds.put(R.id.language_tertiary_reset_reset, 72);
        sViewsWithIds.put(R.id.language_tertiary_reset_reset_text, 73);
        sViewsWithIds.put(R.id.language_color_tertiary_options, 74);
        sViewsWithIds.put(R.id.language_tertiary_font_color_white, 75);
        sViewsWithIds.put(R.id.language_tertiary_font_color_white_text, 76);
        sViewsWithIds.put(R.id.language_tertiary_font_color_black, 77);
        sViewsWithIds.put(R.id.language_tertiary_font_color_black_text, 78);
        sViewsWithIds.put(R.id.language_tertiary_font_color_red, 79);
        sViewsWithIds.put(R.id.language_tertiary_font_color_red_text, 80);
        sViewsWithIds.put(R.id.language_tertiary_font_color_green, 81);
        sViewsWithIds.put(R.id.language_tertiary_font_color_green_text, 82);
        sViewsWithIds.put(R.id.language_tertiary_font_color_blue, 83);
        sViewsWithIds.put(R.id.language_tertiary_font_color_blue_text, 84);
        sViewsWithIds.put(R.id.language_tertiary_font_color_yellow, 85);
        sViewsWithIds.put(R.id.language_tertiary_font_color_yellow_text, 86);
        sViewsWithIds.put(R.id.language_tertiary_font_color_magenta, 87);
        sViewsWithIds.put(R.id.language_tertiary_font_color_magenta_text, 88);
        sViewsWithIds.put(R.id.language_tertiary_font_color_cyan, 89);
        sViewsWithIds.put(R.id.language_tertiary_font_color_cyan_text, 90);
        sViewsWithIds.put(R.id.language_size_tertiary_options, 91);
        sViewsWithIds.put(R.id.language_tertiary_size_20, 92);
        sViewsWithIds.put(R.id.language_tertiary_size_20_text, 93);
        sViewsWithIds.put(R.id.language_tertiary_size_10, 94);
        sViewsWithIds.put(R.id.language_tertiary_size_10_text, 95);
        sViewsWithIds.put(R.id.language_tertiary_size_14, 96);
        sViewsWithIds.put(R.id.language_tertiary_size_14_text, 97);
        sViewsWithIds.put(R.id.language_tertiary_size_16, 98);
        sViewsWithIds.put(R.id.language_tertiary_size_16_text, 99);
        sViewsWithIds.put(R.id.language_tertiary_size_28, 100);
        sViewsWithIds.put(R.id.language_tertiary_size_28_text, 101);
        sViewsWithIds.put(R.id.language_tertiary_size_36, 102);
        sViewsWithIds.put(R.id.language_tertiary_size_36_text, 103);
        sViewsWithIds.put(R.id.language_tertiary_size_40, 104);
        sViewsWithIds.put(R.id.language_tertiary_size_40_text, 105);
        sViewsWithIds.put(R.id.language_tertiary_edge_none, 106);
        sViewsWithIds.put(R.id.language_tertiary_edge_none_text, 107);
        sViewsWithIds.put(R.id.language_tertiary_edge_drop_shadow, 108);
        sViewsWithIds.put(R.id.language_tertiary_edge_drop_shadow_text, 109);
        sViewsWithIds.put(R.id.language_tertiary_edge_raised, 110);
        sViewsWithIds.put(R.id.language_tertiary_edge_raised_text, 111);
        sViewsWithIds.put(R.id.language_tertiary_edge_depressed, 112);
        sViewsWithIds.put(R.id.language_tertiary_edge_depressed_text, 113);
        sViewsWithIds.put(R.id.language_tertiary_edge_uniform, 114);
        sViewsWithIds.put(R.id.language_tertiary_edge_uniform_text, 115);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_100, 116);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_100_text, 117);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_75, 118);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_75_text, 119);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_50, 120);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_50_text, 121);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_25, 122);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_25_text, 123);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_0, 124);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_0_text, 125);
        sViewsWithIds.put(R.id.language_font_family_tertiary_options, 126);
        sViewsWithIds.put(R.id.language_tertiary_family_roboto, 127);
        sViewsWithIds.put(R.id.language_tertiary_family_roboto_text, 128);
        sViewsWithIds.put(R.id.language_tertiary_family_roboto_mono, 129);
        sViewsWithIds.put(R.id.language_tertiary_family_roboto_mono_text, 130);
        sViewsWithIds.put(R.id.language_tertiary_family_sans, 131);
        sViewsWithIds.put(R.id.language_tertiary_family_sans_text, 132);
        sViewsWithIds.put(R.id.language_tertiary_family_times, 133);
        sViewsWithIds.put(R.id.language_tertiary_family_times_text, 134);
        sViewsWithIds.put(R.id.language_tertiary_family_courier, 135);
        sViewsWithIds.put(R.id.language_tertiary_family_courier_text, 136);
        sViewsWithIds.put(R.id.language_tertiary_family_comic, 137);
        sViewsWithIds.put(R.id.language_tertiary_family_comic_text, 138);
        sViewsWithIds.put(R.id.language_tertiary_family_pinyon_script, 139);
        sViewsWithIds.put(R.id.language_tertiary_family_pinyon_script_text, 140);
        sViewsWithIds.put(R.id.language_tertiary_family_carrois_gothic, 141);
        sViewsWithIds.put(R.id.language_tertiary_family_carrois_gothic_text, 142);
        sViewsWithIds.put(R.id.language_bg_color_tertiary_options, 143);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_off, 144);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_off_text, 145);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_white, 146);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_white_text, 147);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_black, 148);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_black_text, 149);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_red, 150);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_red_text, 151);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_green, 152);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_green_text, 153);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_blue, 154);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_blue_text, 155);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_yellow, 156);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_yellow_text, 157);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_magenta, 158);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_magenta_text, 159);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_cyan, 160);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_cyan_text, 161);
        sViewsWithIds.put(R.id.language_border_color_tertiary_options, 162);
        sViewsWithIds.put(R.id.language_tertiary_border_color_off, 163);
        sViewsWithIds.put(R.id.language_tertiary_border_color_off_text, 164);
        sViewsWithIds.put(R.id.language_tertiary_border_color_white, 165);
        sViewsWithIds.put(R.id.language_tertiary_border_color_white_text, 166);
        sViewsWithIds.put(R.id.language_tertiary_border_color_black, 167);
        sViewsWithIds.put(R.id.language_tertiary_border_color_black_text, 168);
        sViewsWithIds.put(R.id.language_tertiary_border_color_red, 169);
        sViewsWithIds.put(R.id.language_tertiary_border_color_red_text, 170);
        sViewsWithIds.put(R.id.language_tertiary_border_color_green, 171);
        sViewsWithIds.put(R.id.language_tertiary_border_color_green_text, 172);
        sViewsWithIds.put(R.id.language_tertiary_border_color_blue, 173);
        sViewsWithIds.put(R.id.language_tertiary_border_color_blue_text, 174);
        sViewsWithIds.put(R.id.language_tertiary_border_color_yellow, 175);
        sViewsWithIds.put(R.id.language_tertiary_border_color_yellow_text, 176);
        sViewsWithIds.put(R.id.language_tertiary_border_color_magenta, 177);
        sViewsWithIds.put(R.id.language_tertiary_border_color_magenta_text, 178);
        sViewsWithIds.put(R.id.language_tertiary_border_color_cyan, 179);
        sViewsWithIds.put(R.id.language_tertiary_border_color_cyan_text, 180);
        // The background opacity rows (181 to 190) and the border opacity rows (191 to 200) have
        // no container id in this table. Only their rows and labels are located by id.
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_100, 181);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_100_text, 182);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_75, 183);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_75_text, 184);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_50, 185);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_50_text, 186);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_25, 187);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_25_text, 188);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_0, 189);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_0_text, 190);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_100, 191);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_100_text, 192);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_75, 193);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_75_text, 194);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_50, 195);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_50_text, 196);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_25, 197);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_25_text, 198);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_0, 199);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_0_text, 200);
        // The preview title, frame and text take the last three slots, 201 to 203. Because 203 is
        // the highest slot, mapBindings is told to allocate 204 entries. A new id would need slot
        // 204, and that count would have to rise with it.
        sViewsWithIds.put(R.id.language_preview_title, 201);
        sViewsWithIds.put(R.id.language_preview_layout, 202);
        sViewsWithIds.put(R.id.language_preview_text, 203);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each field from here on is a ScrollView kept only by this class, taken from a tag-located
     * slot (1, 7, 9, 10, 13, 14 or 15). executeBindings changes the visibility of these views and
     * nothing else.
     */
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView10;
    @NonNull
    private final android.widget.ScrollView mboundView13;
    @NonNull
    private final android.widget.ScrollView mboundView14;
    @NonNull
    private final android.widget.ScrollView mboundView15;
    @NonNull
    private final android.widget.ScrollView mboundView7;
    @NonNull
    private final android.widget.ScrollView mboundView9;

    /**
     * Binds an already inflated root. mapBindings walks the view tree under root and returns an
     * array of 204 entries, filled from sViewsWithIds and from the binding tags; slots with no
     * matching view stay null.
     */
    public ActivityLanguageSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 204, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and hands the views to the superclass. The argument 1 is the
     * number of observable local fields, which matches the single registration slot 0 that
     * setViewModel uses.
     */
    private ActivityLanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the view type the layout has there, and a mismatch
        // throws ClassCastException during construction. For example, slot 203 is cast to the
        // ExoPlayer SubtitleView used for the preview text, and slot 202 to a FrameLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[143]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[162]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[126]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[202]
            , (com.google.android.exoplayer2.ui.SubtitleView) bindings[203]
            , (android.widget.TextView) bindings[201]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[148]
            , (android.widget.TextView) bindings[149]
            , (android.widget.RelativeLayout) bindings[154]
            , (android.widget.TextView) bindings[155]
            , (android.widget.RelativeLayout) bindings[160]
            , (android.widget.TextView) bindings[161]
            , (android.widget.RelativeLayout) bindings[152]
            , (android.widget.TextView) bindings[153]
            , (android.widget.RelativeLayout) bindings[158]
            , (android.widget.TextView) bindings[159]
            , (android.widget.RelativeLayout) bindings[144]
            , (android.widget.TextView) bindings[145]
            , (android.widget.RelativeLayout) bindings[150]
            , (android.widget.TextView) bindings[151]
            , (android.widget.RelativeLayout) bindings[146]
            , (android.widget.TextView) bindings[147]
            , (android.widget.RelativeLayout) bindings[156]
            , (android.widget.TextView) bindings[157]
            , (android.widget.RelativeLayout) bindings[189]
            , (android.widget.TextView) bindings[190]
            , (android.widget.RelativeLayout) bindings[181]
            , (android.widget.TextView) bindings[182]
            , (android.widget.RelativeLayout) bindings[187]
            , (android.widget.TextView) bindings[188]
            , (android.widget.RelativeLayout) bindings[185]
            , (android.widget.TextView) bindings[186]
            , (android.widget.RelativeLayout) bindings[183]
            , (android.widget.TextView) bindings[184]
            , (android.widget.RelativeLayout) bindings[167]
            , (android.widget.TextView) bindings[168]
            , (android.widget.RelativeLayout) bindings[173]
            , (android.widget.TextView) bindings[174]
            , (android.widget.RelativeLayout) bindings[179]
            , (android.widget.TextView) bindings[180]
            , (android.widget.RelativeLayout) bindings[171]
            , (android.widget.TextView) bindings[172]
            , (android.widget.RelativeLayout) bindings[177]
            , (android.widget.TextView) bindings[178]
            , (android.widget.RelativeLayout) bindings[163]
            , (android.widget.TextView) bindings[164]
            , (android.widget.RelativeLayout) bindings[169]
            , (android.widget.TextView) bindings[170]
            , (android.widget.RelativeLayout) bindings[165]
            , (android.widget.TextView) bindings[166]
            , (android.widget.RelativeLayout) bindings[175]
            , (android.widget.TextView) bindings[176]
            , (android.widget.RelativeLayout) bindings[199]
            , (android.widget.TextView) bindings[200]
            , (android.widget.RelativeLayout) bindings[191]
            , (android.widget.TextView) bindings[192]
            , (android.widget.RelativeLayout) bindings[197]
            , (android.widget.TextView) bindings[198]
            , (android.widget.RelativeLayout) bindings[195]
            , (android.widget.TextView) bindings[196]
            , (android.widget.RelativeLayout) bindings[193]
            , (android.widget.TextView) bindings[194]
            , (android.widget.RelativeLayout) bindings[112]
            , (android.widget.TextView) bindings[113]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.widget.TextView) bindings[109]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.TextView) bindings[107]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.RelativeLayout) bindings[114]
            , (android.widget.TextView) bindings[115]
            , (android.widget.RelativeLayout) bindings[141]
            , (android.widget.TextView) bindings[142]
            , (android.widget.RelativeLayout) bindings[137]
            , (android.widget.TextView) bindings[138]
            , (android.widget.RelativeLayout) bindings[135]
            , (android.widget.TextView) bindings[136]
            , (android.widget.RelativeLayout) bindings[139]
            , (android.widget.TextView) bindings[140]
            , (android.widget.RelativeLayout) bindings[127]
            , (android.widget.RelativeLayout) bindings[129]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[128]
            , (android.widget.RelativeLayout) bindings[131]
            , (android.widget.TextView) bindings[132]
            , (android.widget.RelativeLayout) bindings[133]
            , (android.widget.TextView) bindings[134]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.RelativeLayout) bindings[124]
            , (android.widget.TextView) bindings[125]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.TextView) bindings[117]
            , (android.widget.RelativeLayout) bindings[122]
            , (android.widget.TextView) bindings[123]
            , (android.widget.RelativeLayout) bindings[120]
            , (android.widget.TextView) bindings[121]
            , (android.widget.RelativeLayout) bindings[118]
            , (android.widget.TextView) bindings[119]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.RelativeLayout) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.TextView) bindings[99]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.TextView) bindings[93]
            , (android.widget.RelativeLayout) bindings[100]
            , (android.widget.TextView) bindings[101]
            , (android.widget.RelativeLayout) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            );
        // These views were located through binding tags. Clearing each tag once its slot is
        // resolved leaves the tag free for other use.
        this.languageBgAndBorderSuboptions.setTag(null);
        this.languageBgOpacityTertiaryOptions.setTag(null);
        this.languageBorderOpacityTertiaryOptions.setTag(null);
        this.languageFontSuboptions.setTag(null);
        this.languageResetTertiaryOptions.setTag(null);
        this.languageSubsettingsDtsoptions.setTag(null);
        this.languageSubsettingsSuboptions.setTag(null);
        this.languageSubtitlePreviewLayout.setTag(null);
        this.languageSubtitlesTertiaryOptions.setTag(null);
        this.languageTextEdgeTertiaryOptions.setTag(null);
        this.languageTextOpacityTertiaryOptions.setTag(null);
        // The root ConstraintLayout at slot 0 is kept only so its tag can be cleared; no binding
        // writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The ScrollViews are cast and stored in this class rather than in the superclass, and the
        // same tag-clearing rule applies to them.
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ScrollView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ScrollView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ScrollView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ScrollView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView7 = (android.widget.ScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ScrollView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a library lookup from the root, such as
        // DataBindingUtil.getBinding, returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single invalidation bit and
        // schedules the first pass. Every panel therefore gets a visibility even before a view
        // model is set, and with no view model each panel receives 0, which is View.VISIBLE.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 0x80000 (flag 19) belongs to every mask tested in
     * executeBindings, so the next pass reads all eighteen getters and updates all eighteen views.
     * Plain assignment is enough here because this one bit already selects every view.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent writes from change callbacks,
        // setViewModel and executeBindings, which all use this same monitor.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations made before the pass runs are merged into one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting. It turns false only after executeBindings has
     * copied and zeroed mDirtyFlags. The layout has no child bindings, so only this object's flags
     * need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 726 is accepted, which is the id this class also uses when announcing a
        // new view model. Under that id, an object of another type makes the cast throw
        // ClassCastException.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel) variable);
        }
        else {
            // For any other id the binding is left unchanged, and the false result tells the
            // caller that the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel ViewModel) {
        // Registers the new object as observable local field 0, which detaches the listener from
        // any previous view model. Passing null removes the registration, and executeBindings then
        // uses 0 (View.VISIBLE) for every panel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in all eighteen masks in executeBindings, so a new view model,
            // including null, refreshes every panel.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 726 to any observer of this binding, then schedules the
        // refresh. The setter does not compare the new object with the old one, so setting the
        // same view model again still triggers a full refresh.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * Called by the library's property-change listener for a registered object, where localFieldId
     * says which registration fired.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is ever registered, so every real callback goes to onChangeViewModel.
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel) object, fieldId);
        }
        // Any other local field id returns false, and no rebind is scheduled.
        return false;
    }
    // Each view model field id sets the dirty flag listed in the flag mapping below.
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel ViewModel, int fieldId) {
        // fieldId 0 signals that the whole object changed, so it sets bit 0x1, which every view
        // mask includes. The property-specific ids below each set one bit that selects exactly one
        // view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // Example: fieldId 24 sets 0x2. In executeBindings only the mask 0x80003 contains 0x2,
            // so only getAudioOptionsVisibility is read and only mboundView1 changes.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 639) {
            // Example: fieldId 639 sets 0x8, which appears only in the mask 0x80009. The one view
            // updated is therefore languageSubsettingsSuboptions, with the value from
            // getSubtitleOptionsVisibility.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 238) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 640) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 298) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 558) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 674) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 671) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 672) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 487) {
            // fieldId 487 sets the highest per-property bit, 0x40000, which selects
            // languageSubtitlePreviewLayout through the mask 0xc0001.
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // An unknown field id returns false, so a change to a view model property this layout does
        // not use causes no rebind.
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads into local ints the getters whose bits
     * are set, then it writes each of those values to its view. It only ever changes visibility;
     * no listeners or text are set here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that arrives during this pass
        // sets fresh bits and is applied by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at 0, the value of View.VISIBLE. A value is written to its view only
        // when the same mask was set in the read phase, so this default reaches a view only when
        // viewModel is null.
        int fontColorSubOptionsVisibilityViewModelInt7Visible = 0;
        int fontFamilySubOptionsVisibilityViewModelInt6Visible = 0;
        int resetSubOptionsVisibilityViewModelInt3Visible = 0;
        int fontOptionsVisibilityViewModelInt4Visible = 0;
        int textOpacitySubOptionsVisibilityViewModelInt6Visible = 0;
        int textSizeSubOptionsVisibilityViewModelInt5Visible = 0;
        int subtitleOptionsVisibilityViewModelInt11Visible = 0;
        int borderOpacitySubOptionsVisibilityViewModelInt6Visible = 0;
        int bgOpacitySubOptionsVisibilityViewModelInt5Visible = 0;
        int textEdgeStyleSubOptionsVisibilityViewModelInt6Visible = 0;
        int bgColorSubOptionsVisibilityViewModelInt5Visible = 0;
        int dtsOptionsVisibilityViewModelInt6Visible = 0;
        int languageSubOptionsVisibilityViewModelInt1Visible = 0;
        int backgroundAndBorderOptionsVisibilityViewModelInt9Visible = 0;
        int subtitlesSubOptionsVisibilityViewModelInt3Visible = 0;
        int previewPaneVisibilityViewModelInt7Visible = 0;
        int borderColorSubOptionsVisibilityViewModelInt5Visible = 0;
        int audioOptionsVisibilityViewModelInt9Visible = 0;
        // The field is read once into a local, so both phases use the same view model even if
        // setViewModel runs during this pass.
        com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel viewModel = mViewModel;

        // The mask 0xfffff covers all twenty flags, 0 through 19. When no bit is set, nothing is
        // read and every write below is skipped as well.
        if ((dirtyFlags & 0xfffffL) != 0) {

                // Each read is guarded by three bits: the property's own bit, 0x1 for a new or
                // wholly changed view model, and 0x80000 for invalidateAll. Example: 0x80201 is
                // read when flag 9 (0x200, fieldId 236) fires, which refreshes only the font
                // colour panel.
                if ((dirtyFlags & 0x80201L) != 0) {
                        // read viewModel.getFontColorSubOptionsVisibility()
                        fontColorSubOptionsVisibilityViewModelInt7Visible = (viewModel != null) ? viewModel.getFontColorSubOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x82001L) != 0) {
                        // read viewModel.getFontFamilySubOptionsVisibility()
                        fontFamilySubOptionsVisibilityViewModelInt6Visible = (viewModel != null) ? viewModel.getFontFamilySubOptionsVisibility() : 0;
                }
                // The reset panel's mask is 0x80101, so it reacts to bit 0x100 from fieldId 558
                // and to the two shared bits.
                if ((dirtyFlags & 0x80101L) != 0) {
                        // read viewModel.getResetSubOptionsVisibility()
                        resetSubOptionsVisibilityViewModelInt3Visible = (viewModel != null) ? viewModel.getResetSubOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x80011L) != 0) {
                        // read viewModel.getFontOptionsVisibility()
                        fontOptionsVisibilityViewModelInt4Visible = (viewModel != null) ? viewModel.getFontOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x81001L) != 0) {
                        // read viewModel.getTextOpacitySubOptionsVisibility()
                        textOpacitySubOptionsVisibilityViewModelInt6Visible = (viewModel != null) ? viewModel.getTextOpacitySubOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x80401L) != 0) {
                        // read viewModel.getTextSizeSubOptionsVisibility()
                        textSizeSubOptionsVisibilityViewModelInt5Visible = (viewModel != null) ? viewModel.getTextSizeSubOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x80009L) != 0) {
                        // read viewModel.getSubtitleOptionsVisibility()
                        subtitleOptionsVisibilityViewModelInt11Visible = (viewModel != null) ? viewModel.getSubtitleOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0xa0001L) != 0) {
                        // read viewModel.getBorderOpacitySubOptionsVisibility()
                        borderOpacitySubOptionsVisibilityViewModelInt6Visible = (viewModel != null) ? viewModel.getBorderOpacitySubOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x90001L) != 0) {
                        // read viewModel.getBgOpacitySubOptionsVisibility()
                        bgOpacitySubOptionsVisibilityViewModelInt5Visible = (viewModel != null) ? viewModel.getBgOpacitySubOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x80801L) != 0) {
                        // read viewModel.getTextEdgeStyleSubOptionsVisibility()
                        textEdgeStyleSubOptionsVisibilityViewModelInt6Visible = (viewModel != null) ? viewModel.getTextEdgeStyleSubOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x84001L) != 0) {
                        // read viewModel.getBgColorSubOptionsVisibility()
                        bgColorSubOptionsVisibilityViewModelInt5Visible = (viewModel != null) ? viewModel.getBgColorSubOptionsVisibility() : 0;
                }
                // The DTS panel's getter is read under 0x80005, that is, bit 0x4 from fieldId 185
                // together with the shared bits. A null view model gives 0 here, as it does for
                // every other getter.
                if ((dirtyFlags & 0x80005L) != 0) {
                        // read viewModel.getDtsOptionsVisibility()
                        dtsOptionsVisibilityViewModelInt6Visible = (viewModel != null) ? viewModel.getDtsOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x80081L) != 0) {
                        // read viewModel.getLanguageSubOptionsVisibility()
                        languageSubOptionsVisibilityViewModelInt1Visible = (viewModel != null) ? viewModel.getLanguageSubOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x80021L) != 0) {
                        // read viewModel.getBackgroundAndBorderOptionsVisibility()
                        backgroundAndBorderOptionsVisibilityViewModelInt9Visible = (viewModel != null) ? viewModel.getBackgroundAndBorderOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x80041L) != 0) {
                        // read viewModel.getSubtitlesSubOptionsVisibility()
                        subtitlesSubOptionsVisibilityViewModelInt3Visible = (viewModel != null) ? viewModel.getSubtitlesSubOptionsVisibility() : 0;
                }
                // The preview pane's mask 0xc0001 is the only one containing 0x40000, so fieldId
                // 487 reaches this read and no other.
                if ((dirtyFlags & 0xc0001L) != 0) {
                        // read viewModel.getPreviewPaneVisibility()
                        previewPaneVisibilityViewModelInt7Visible = (viewModel != null) ? viewModel.getPreviewPaneVisibility() : 0;
                }
                // 0x88001 includes 0x8000 from fieldId 67, which selects the border colour panel.
                // It is easy to confuse with 0x80009, whose low digit is 0x8 and which belongs to
                // the subtitle panel.
                if ((dirtyFlags & 0x88001L) != 0) {
                        // read viewModel.getBorderColorSubOptionsVisibility()
                        borderColorSubOptionsVisibilityViewModelInt5Visible = (viewModel != null) ? viewModel.getBorderColorSubOptionsVisibility() : 0;
                }
                if ((dirtyFlags & 0x80003L) != 0) {
                        // read viewModel.getAudioOptionsVisibility()
                        audioOptionsVisibilityViewModelInt9Visible = (viewModel != null) ? viewModel.getAudioOptionsVisibility() : 0;
                }
        }
        // Write phase: each setVisibility call repeats the mask used to read its value, so a view
        // is updated only when its value was just read. The int is passed unchanged, so each
        // getter is expected to return View.VISIBLE, View.INVISIBLE or View.GONE.
        if ((dirtyFlags & 0x80021L) != 0) {

            this.languageBgAndBorderSuboptions.setVisibility(backgroundAndBorderOptionsVisibilityViewModelInt9Visible);
        }
        if ((dirtyFlags & 0x90001L) != 0) {

            this.languageBgOpacityTertiaryOptions.setVisibility(bgOpacitySubOptionsVisibilityViewModelInt5Visible);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            this.languageBorderOpacityTertiaryOptions.setVisibility(borderOpacitySubOptionsVisibilityViewModelInt6Visible);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            this.languageFontSuboptions.setVisibility(fontOptionsVisibilityViewModelInt4Visible);
        }
        // languageResetTertiaryOptions follows getResetSubOptionsVisibility. Its mask, 0x80101,
        // matches the read above exactly, which keeps the read and the write in step.
        if ((dirtyFlags & 0x80101L) != 0) {

            this.languageResetTertiaryOptions.setVisibility(resetSubOptionsVisibilityViewModelInt3Visible);
        }
        if ((dirtyFlags & 0x80005L) != 0) {

            this.languageSubsettingsDtsoptions.setVisibility(dtsOptionsVisibilityViewModelInt6Visible);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            this.languageSubsettingsSuboptions.setVisibility(subtitleOptionsVisibilityViewModelInt11Visible);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.languageSubtitlePreviewLayout.setVisibility(previewPaneVisibilityViewModelInt7Visible);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            this.languageSubtitlesTertiaryOptions.setVisibility(subtitlesSubOptionsVisibilityViewModelInt3Visible);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            this.languageTextEdgeTertiaryOptions.setVisibility(textEdgeStyleSubOptionsVisibilityViewModelInt6Visible);
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            this.languageTextOpacityTertiaryOptions.setVisibility(textOpacitySubOptionsVisibilityViewModelInt6Visible);
        }
        // The ScrollView fields are written in the same pass after the superclass fields.
        // mboundView1 shows or hides with getAudioOptionsVisibility, so fieldId 24 reaches it
        // through bit 0x2.
        if ((dirtyFlags & 0x80003L) != 0) {

            this.mboundView1.setVisibility(audioOptionsVisibilityViewModelInt9Visible);
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            this.mboundView10.setVisibility(textSizeSubOptionsVisibilityViewModelInt5Visible);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            this.mboundView13.setVisibility(fontFamilySubOptionsVisibilityViewModelInt6Visible);
        }
        if ((dirtyFlags & 0x84001L) != 0) {

            this.mboundView14.setVisibility(bgColorSubOptionsVisibilityViewModelInt5Visible);
        }
        if ((dirtyFlags & 0x88001L) != 0) {

            // mboundView15 follows getBorderColorSubOptionsVisibility under 0x88001, and
            // mboundView14 above it follows the background colour panel under 0x84001.
            this.mboundView15.setVisibility(borderColorSubOptionsVisibilityViewModelInt5Visible);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            // mboundView7 follows getLanguageSubOptionsVisibility, which is selected by bit 0x80
            // from fieldId 298.
            this.mboundView7.setVisibility(languageSubOptionsVisibilityViewModelInt1Visible);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            // This is the last write of the pass. Nothing here touches mDirtyFlags again, so bits
            // set while the pass was running stay pending for the next one.
            this.mboundView9.setVisibility(fontColorSubOptionsVisibilityViewModelInt7Visible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.audioOptionsVisibility
        flag 2 (0x4L): viewModel.dtsOptionsVisibility
        flag 3 (0x8L): viewModel.subtitleOptionsVisibility
        flag 4 (0x10L): viewModel.fontOptionsVisibility
        flag 5 (0x20L): viewModel.backgroundAndBorderOptionsVisibility
        flag 6 (0x40L): viewModel.subtitlesSubOptionsVisibility
        flag 7 (0x80L): viewModel.languageSubOptionsVisibility
        flag 8 (0x100L): viewModel.resetSubOptionsVisibility
        flag 9 (0x200L): viewModel.fontColorSubOptionsVisibility
        flag 10 (0x400L): viewModel.textSizeSubOptionsVisibility
        flag 11 (0x800L): viewModel.textEdgeStyleSubOptionsVisibility
        flag 12 (0x1000L): viewModel.textOpacitySubOptionsVisibility
        flag 13 (0x2000L): viewModel.fontFamilySubOptionsVisibility
        flag 14 (0x4000L): viewModel.bgColorSubOptionsVisibility
        flag 15 (0x8000L): viewModel.borderColorSubOptionsVisibility
        flag 16 (0x10000L): viewModel.bgOpacitySubOptionsVisibility
        flag 17 (0x20000L): viewModel.borderOpacitySubOptionsVisibility
        flag 18 (0x40000L): viewModel.previewPaneVisibility
        flag 19 (0x80000L): null
    flag mapping end*/
}
