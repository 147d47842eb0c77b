/*
 * Binds the television layout of the language selection screen to a
 * LanguageSelectionActivityViewModel, and its only job is to show or hide option panels from the
 * view model's visibility getters. The constructor resolves every view into a slot array, keeps
 * the bound ones and sets a full-refresh bit. Changes then reach mDirtyFlags along three paths:
 * setViewModel, property notices from the observed view model through onFieldChange and
 * onChangeViewModel, and invalidateAll. Each path ends in requestRebind. executeBindings later
 * takes a snapshot of the bits, clears them, re-reads only the getters whose bits are set and
 * applies the results with setVisibility.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * Concrete binding for one layout variant. It inherits the view fields from
 * ActivityLanguageSelectionBinding and adds the dirty-bit bookkeeping, the view model registration
 * and the visibility updates. Every bit it uses is listed in the flag mapping block at the end of
 * the class.
 */
public class ActivityLanguageSelectionBindingTelevisionImpl extends ActivityLanguageSelectionBinding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts, so no slot holds a
     * nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array. These views carry no binding
     * expression and are found by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. The slots run from 19 to 192 in one contiguous range.
        // Slots 0 to 18 are not in this map: they are the root, the two scroll views and the bound
        // panels, which are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked example: language_title gets slot 19, and the constructor later passes
        // bindings[19], cast to TextView, as the last non-null argument to the base class.
        sViewsWithIds.put(R.id.language_title, 19);
        sViewsWithIds.put(R.id.language_options_container, 20);
        sViewsWithIds.put(R.id.language_options_layout, 21);
        sViewsWithIds.put(R.id.language_option_audio, 22);
        sViewsWithIds.put(R.id.language_option_audio_text, 23);
        sViewsWithIds.put(R.id.language_option_subsettings, 24);
        sViewsWithIds.put(R.id.language_option_subsettings_text, 25);
        sViewsWithIds.put(R.id.language_option_font_settings, 26);
        sViewsWithIds.put(R.id.language_option_font_settings_text, 27);
        sViewsWithIds.put(R.id.language_option_background_and_border, 28);
        sViewsWithIds.put(R.id.language_option_background_and_border_text, 29);
        // The second-level panel starts at slot 30. Each option below comes as a pair: the
        // container takes an even slot and its label takes the next odd slot, for example 32 and
        // 33 for the first subsettings choice.
        sViewsWithIds.put(R.id.language_suboptions_layout, 30);
        sViewsWithIds.put(R.id.language_suboption_audio, 31);
        sViewsWithIds.put(R.id.language_suboption_subsettings_dts_on, 32);
        sViewsWithIds.put(R.id.language_suboption_subsettings_dts_on_text, 33);
        sViewsWithIds.put(R.id.language_suboption_subsettings_dts_off, 34);
        sViewsWithIds.put(R.id.language_suboption_subsettings_dts_off_text, 35);
        sViewsWithIds.put(R.id.language_suboption_subsettings_subtitles, 36);
        sViewsWithIds.put(R.id.language_suboption_subsettings_subtitles_text, 37);
        sViewsWithIds.put(R.id.language_suboption_subsettings_language, 38);
        sViewsWithIds.put(R.id.language_suboption_subsettings_language_text, 39);
        sViewsWithIds.put(R.id.language_suboption_subsettings_reset, 40);
        sViewsWithIds.put(R.id.language_suboption_subsettings_reset_text, 41);
        sViewsWithIds.put(R.id.language_suboption_font_color, 42);
        sViewsWithIds.put(R.id.language_suboption_font_color_text, 43);
        sViewsWithIds.put(R.id.language_suboption_font_size, 44);
        sViewsWithIds.put(R.id.language_suboption_font_size_text, 45);
        sViewsWithIds.put(R.id.language_suboption_font_edge, 46);
        sViewsWithIds.put(R.id.language_suboption_font_edge_text, 47);
        sViewsWithIds.put(R.id.language_suboption_font_opacity, 48);
        sViewsWithIds.put(R.id.language_suboption_font_opacity_text, 49);
        sViewsWithIds.put(R.id.language_suboption_font_family, 50);
        sViewsWithIds.put(R.id.language_suboption_font_family_text, 51);
        sViewsWithIds.put(R.id.language_suboption_bg_color, 52);
        sViewsWithIds.put(R.id.language_suboption_bg_color_text, 53);
        sViewsWithIds.put(R.id.language_suboption_border_color, 54);
        sViewsWithIds.put(R.id.language_suboption_border_color_text, 55);
        sViewsWithIds.put(R.id.language_suboption_bg_opacity, 56);
        sViewsWithIds.put(R.id.language_suboption_bg_opacity_text, 57);
        sViewsWithIds.put(R.id.language_suboption_border_opacity, 58);
        sViewsWithIds.put(R.id.language_suboption_border_opacity_text, 59);
        // The third-level choices begin at slot 60 for their container. From 61 on, the even slot
        // holding a RelativeLayout and the odd slot holding a TextView pair up the same way.
        sViewsWithIds.put(R.id.language_tertiary_options_layout, 60);
        sViewsWithIds.put(R.id.language_tertiary_subtitles_on, 61);
        sViewsWithIds.put(R.id.language_tertiary_subtitles_on_text, 62);
        sViewsWithIds.put(R.id.language_tertiary_subtitles_off, 63);
        sViewsWithIds.put(R.id.language_tertiary_subtitles_off_text, 64);
        sViewsWithIds.put(R.id.language_tertiary_language_languages, 65);
        sViewsWithIds.put(R.id.language_tertiary_reset_reset, 66);
        sViewsWithIds.put(R.id.language_tertiary_reset_reset_text, 67);
        sViewsWithIds.put(R.id.language_tertiary_font_color_white, 68);
        sViewsWithIds.put(R.id.language_tertiary_font_color_white_text, 69);
        sViewsWithIds.put(R.id.language_tertiary_font_color_black, 70);
        sViewsWithIds.put(R.id.language_tertiary_font_color_black_text, 71);
        sViewsWithIds.put(R.id.language_tertiary_font_color_red, 72);
        sViewsWithIds.put(R.id.language_tertiary_font_color_red_text, 73);
        sViewsWithIds.put(R.id.language_tertiary_font_color_green, 74);
        sViewsWithIds.put(R.id.language_tertiary_font_color_green_text, 75);
        sViewsWithIds.put(R.id.language_tertiary_font_color_blue, 76);
        sViewsWithIds.put(R.id.language_tertiary_font_color_blue_text, 77);
        sViewsWithIds.put(R.id.language_tertiary_font_color_yellow, 78);
        sViewsWithIds.put(R.id.language_tertiary_font_color_yellow_text, 79);
        sViewsWithIds.put(R.id.language_tertiary_font_color_magenta, 80);
        sViewsWithIds.put(R.id.language_tertiary_font_color_magenta_text, 81);
        sViewsWithIds.put(R.id.language_tertiary_font_color_cyan, 82);
        sViewsWithIds.put(R.id.language_tertiary_font_color_cyan_text, 83);
        // Slot numbers follow the order of this listing, not the size value: size_20 takes 84
        // while size_10 takes 86. Any reordering must be matched by the indexes used in the
        // constructor.
        sViewsWithIds.put(R.id.language_tertiary_size_20, 84);
        sViewsWithIds.put(R.id.language_tertiary_size_20_text, 85);
        sViewsWithIds.put(R.id.language_tertiary_size_10, 86);
        sViewsWithIds.put(R.id.language_tertiary_size_10_text, 87);
        sViewsWithIds.put(R.id.language_tertiary_size_14, 88);
        sViewsWithIds.put(R.id.language_tertiary_size_14_text, 89);
        sViewsWithIds.put(R.id.language_tertiary_size_16, 90);
        sViewsWithIds.put(R.id.language_tertiary_size_16_text, 91);
        sViewsWithIds.put(R.id.language_tertiary_size_28, 92);
        sViewsWithIds.put(R.id.language_tertiary_size_28_text, 93);
        sViewsWithIds.put(R.id.language_tertiary_size_36, 94);
        sViewsWithIds.put(R.id.language_tertiary_size_36_text, 95);
        sViewsWithIds.put(R.id.language_tertiary_size_40, 96);
        sViewsWithIds.put(R.id.language_tertiary_size_40_text, 97);
        sViewsWithIds.put(R.id.language_tertiary_edge_none, 98);
        sViewsWithIds.put(R.id.language_tertiary_edge_none_text, 99);
        sViewsWithIds.put(R.id.language_tertiary_edge_drop_shadow, 100);
        sViewsWithIds.put(R.id.language_tertiary_edge_drop_shadow_text, 101);
        sViewsWithIds.put(R.id.language_tertiary_edge_raised, 102);
        sViewsWithIds.put(R.id.language_tertiary_edge_raised_text, 103);
        sViewsWithIds.put(R.id.language_tertiary_edge_depressed, 104);
        sViewsWithIds.put(R.id.language_tertiary_edge_depressed_text, 105);
        sViewsWithIds.put(R.id.language_tertiary_edge_uniform, 106);
        sViewsWithIds.put(R.id.language_tertiary_edge_uniform_text, 107);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_100, 108);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_100_text, 109);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_75, 110);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_75_text, 111);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_50, 112);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_50_text, 113);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_25, 114);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_25_text, 115);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_0, 116);
        sViewsWithIds.put(R.id.language_tertiary_font_opacity_0_text, 117);
        sViewsWithIds.put(R.id.language_tertiary_family_roboto, 118);
        sViewsWithIds.put(R.id.language_tertiary_family_roboto_text, 119);
        sViewsWithIds.put(R.id.language_tertiary_family_roboto_mono, 120);
        sViewsWithIds.put(R.id.language_tertiary_family_roboto_mono_text, 121);
        sViewsWithIds.put(R.id.language_tertiary_family_sans, 122);
        sViewsWithIds.put(R.id.language_tertiary_family_sans_text, 123);
        sViewsWithIds.put(R.id.language_tertiary_family_times, 124);
        sViewsWithIds.put(R.id.language_tertiary_family_times_text, 125);
        sViewsWithIds.put(R.id.language_tertiary_family_courier, 126);
        sViewsWithIds.put(R.id.language_tertiary_family_courier_text, 127);
        sViewsWithIds.put(R.id.language_tertiary_family_comic, 128);
        sViewsWithIds.put(R.id.language_tertiary_family_comic_text, 129);
        sViewsWithIds.put(R.id.language_tertiary_family_pinyon_script, 130);
        sViewsWithIds.put(R.id.language_tertiary_family_pinyon_script_text, 131);
        sViewsWithIds.put(R.id.language_tertiary_family_carrois_gothic, 132);
        sViewsWithIds.put(R.id.language_tertiary_family_carrois_gothic_text, 133);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_off, 134);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_off_text, 135);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_white, 136);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_white_text, 137);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_black, 138);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_black_text, 139);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_red, 140);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_red_text, 141);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_green, 142);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_green_text, 143);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_blue, 144);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_blue_text, 145);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_yellow, 146);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_yellow_text, 147);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_magenta, 148);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_magenta_text, 149);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_cyan, 150);
        sViewsWithIds.put(R.id.language_tertiary_bg_color_cyan_text, 151);
        sViewsWithIds.put(R.id.language_tertiary_border_color_off, 152);
        sViewsWithIds.put(R.id.language_tertiary_border_color_off_text, 153);
        sViewsWithIds.put(R.id.language_tertiary_border_color_white, 154);
        sViewsWithIds.put(R.id.language_tertiary_border_color_white_text, 155);
        sViewsWithIds.put(R.id.language_tertiary_border_color_black, 156);
        sViewsWithIds.put(R.id.language_tertiary_border_color_black_text, 157);
        sViewsWithIds.put(R.id.language_tertiary_border_color_red, 158);
        sViewsWithIds.put(R.id.language_tertiary_border_color_red_text, 159);
        sViewsWithIds.put(R.id.language_tertiary_border_color_green, 160);
        sViewsWithIds.put(R.id.language_tertiary_border_color_green_text, 161);
        sViewsWithIds.put(R.id.language_tertiary_border_color_blue, 162);
        sViewsWithIds.put(R.id.language_tertiary_border_color_blue_text, 163);
        sViewsWithIds.put(R.id.language_tertiary_border_color_yellow, 164);
        sViewsWithIds.put(R.id.language_tertiary_border_color_yellow_text, 165);
        sViewsWithIds.put(R.id.language_tertiary_border_color_magenta, 166);
        sViewsWithIds.put(R.id.language_tertiary_border_color_magenta_text, 167);
        sViewsWithIds.put(R.id.language_tertiary_border_color_cyan, 168);
        sViewsWithIds.put(R.id.language_tertiary_border_color_cyan_text, 169);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_100, 170);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_100_text, 171);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_75, 172);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_75_text, 173);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_50, 174);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_50_text, 175);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_25, 176);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_25_text, 177);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_0, 178);
        sViewsWithIds.put(R.id.language_tertiary_bg_opacity_0_text, 179);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_100, 180);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_100_text, 181);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_75, 182);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_75_text, 183);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_50, 184);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_50_text, 185);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_25, 186);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_25_text, 187);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_0, 188);
        sViewsWithIds.put(R.id.language_tertiary_border_opacity_0_text, 189);
        // The preview views take the last three slots, 190 to 192. Slot 192 is the highest index,
        // which is why mapBindings is asked for an array of 193. A new view therefore needs a new
        // slot and a larger size there.
        sViewsWithIds.put(R.id.language_preview_title, 190);
        sViewsWithIds.put(R.id.language_preview_layout, 191);
        sViewsWithIds.put(R.id.language_preview_text, 192);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Scroll view at slot 1. The base class does not expose it, so it is kept here; its visibility
     * follows audioOptionsVisibility.
     */
    @NonNull
    private final android.widget.ScrollView mboundView1;
    /**
     * Scroll view at slot 7, kept privately like slot 1; its visibility follows
     * languageSubOptionsVisibility.
     */
    @NonNull
    private final android.widget.ScrollView mboundView7;

    /**
     * Public entry point. It walks the inflated view tree once to fill the slot array and then
     * hands that array to the private constructor.
     */
    public ActivityLanguageSelectionBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of 193 entries indexed by slot. It fills those
        // entries from sViewsWithIds and from the views' binding tags, and no slot refers to an
        // included layout because sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 193, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array, passes typed views to the base class, clears the binding tags,
     * stores the three private views and schedules the first full bind.
     */
    private ActivityLanguageSelectionBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding tracks, and the view model is the
        // only one, at local id 0. Each argument is cast from a fixed slot and must stay in the
        // parameter order of the base class constructor. Null fills the positions this layout
        // variant does not supply.
        super(bindingComponent, root, 1
            , null
            , null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[191]
            , (com.google.android.exoplayer2.ui.SubtitleView) bindings[192]
            , (android.widget.TextView) bindings[190]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[138]
            , (android.widget.TextView) bindings[139]
            , (android.widget.RelativeLayout) bindings[144]
            , (android.widget.TextView) bindings[145]
            , (android.widget.RelativeLayout) bindings[150]
            , (android.widget.TextView) bindings[151]
            , (android.widget.RelativeLayout) bindings[142]
            , (android.widget.TextView) bindings[143]
            , (android.widget.RelativeLayout) bindings[148]
            , (android.widget.TextView) bindings[149]
            , (android.widget.RelativeLayout) bindings[134]
            , (android.widget.TextView) bindings[135]
            , (android.widget.RelativeLayout) bindings[140]
            , (android.widget.TextView) bindings[141]
            , (android.widget.RelativeLayout) bindings[136]
            , (android.widget.TextView) bindings[137]
            , (android.widget.RelativeLayout) bindings[146]
            , (android.widget.TextView) bindings[147]
            , (android.widget.RelativeLayout) bindings[178]
            , (android.widget.TextView) bindings[179]
            , (android.widget.RelativeLayout) bindings[170]
            , (android.widget.TextView) bindings[171]
            , (android.widget.RelativeLayout) bindings[176]
            , (android.widget.TextView) bindings[177]
            , (android.widget.RelativeLayout) bindings[174]
            , (android.widget.TextView) bindings[175]
            , (android.widget.RelativeLayout) bindings[172]
            , (android.widget.TextView) bindings[173]
            , (android.widget.RelativeLayout) bindings[156]
            , (android.widget.TextView) bindings[157]
            , (android.widget.RelativeLayout) bindings[162]
            , (android.widget.TextView) bindings[163]
            , (android.widget.RelativeLayout) bindings[168]
            , (android.widget.TextView) bindings[169]
            , (android.widget.RelativeLayout) bindings[160]
            , (android.widget.TextView) bindings[161]
            , (android.widget.RelativeLayout) bindings[166]
            , (android.widget.TextView) bindings[167]
            , (android.widget.RelativeLayout) bindings[152]
            , (android.widget.TextView) bindings[153]
            , (android.widget.RelativeLayout) bindings[158]
            , (android.widget.TextView) bindings[159]
            , (android.widget.RelativeLayout) bindings[154]
            , (android.widget.TextView) bindings[155]
            , (android.widget.RelativeLayout) bindings[164]
            , (android.widget.TextView) bindings[165]
            , (android.widget.RelativeLayout) bindings[188]
            , (android.widget.TextView) bindings[189]
            , (android.widget.RelativeLayout) bindings[180]
            , (android.widget.TextView) bindings[181]
            , (android.widget.RelativeLayout) bindings[186]
            , (android.widget.TextView) bindings[187]
            , (android.widget.RelativeLayout) bindings[184]
            , (android.widget.TextView) bindings[185]
            , (android.widget.RelativeLayout) bindings[182]
            , (android.widget.TextView) bindings[183]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.RelativeLayout) bindings[100]
            , (android.widget.TextView) bindings[101]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.TextView) bindings[99]
            , (android.widget.RelativeLayout) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.TextView) bindings[107]
            , (android.widget.RelativeLayout) bindings[132]
            , (android.widget.TextView) bindings[133]
            , (android.widget.RelativeLayout) bindings[128]
            , (android.widget.TextView) bindings[129]
            , (android.widget.RelativeLayout) bindings[126]
            , (android.widget.TextView) bindings[127]
            , (android.widget.RelativeLayout) bindings[130]
            , (android.widget.TextView) bindings[131]
            , (android.widget.RelativeLayout) bindings[118]
            , (android.widget.RelativeLayout) bindings[120]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[119]
            , (android.widget.RelativeLayout) bindings[122]
            , (android.widget.TextView) bindings[123]
            , (android.widget.RelativeLayout) bindings[124]
            , (android.widget.TextView) bindings[125]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.TextView) bindings[117]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.widget.TextView) bindings[109]
            , (android.widget.RelativeLayout) bindings[114]
            , (android.widget.TextView) bindings[115]
            , (android.widget.RelativeLayout) bindings[112]
            , (android.widget.TextView) bindings[113]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.RelativeLayout) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.TextView) bindings[93]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.RelativeLayout) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , null
            );
        // Clearing the tag on each bound view removes the marker that mapBindings used to find it,
        // so these views carry no leftover tag once binding has begun.
        this.languageBgAndBorderSuboptions.setTag(null);
        this.languageBgColorTertiaryOptions.setTag(null);
        this.languageBgOpacityTertiaryOptions.setTag(null);
        this.languageBorderColorTertiaryOptions.setTag(null);
        this.languageBorderOpacityTertiaryOptions.setTag(null);
        this.languageColorTertiaryOptions.setTag(null);
        this.languageFontFamilyTertiaryOptions.setTag(null);
        this.languageFontSuboptions.setTag(null);
        this.languageResetTertiaryOptions.setTag(null);
        this.languageSizeTertiaryOptions.setTag(null);
        this.languageSubsettingsDtsoptions.setTag(null);
        this.languageSubsettingsSuboptions.setTag(null);
        this.languageSubtitlePreviewLayout.setTag(null);
        this.languageSubtitlesTertiaryOptions.setTag(null);
        this.languageTextEdgeTertiaryOptions.setTag(null);
        this.languageTextOpacityTertiaryOptions.setTag(null);
        // Slot 0 is the root RelativeLayout; its tag is cleared like the others before setRootTag
        // attaches this binding to the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.ScrollView) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Must come last, after every field is assigned, because the rebind it schedules reads
        // those fields. It also replaces the all-ones starting value of mDirtyFlags with bit 19
        // only.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 19 appears in every mask in executeBindings, so the next pass
     * re-reads all eighteen getters and sets every visibility even when no property has been
     * reported as changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Any pending bits are replaced, which loses
                // nothing because bit 19 already covers every update.
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings instead of running it here. Several changes made in a row
        // therefore collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. executeBindings zeroes the field under the same
     * lock, so the answer turns false once a pass has taken its snapshot.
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

    /**
     * Generic setter used by code that knows only the numeric variable id. Returns false when the
     * id is not one this layout declares, leaving the caller to decide what that means.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726 is the only id accepted here, and it is the same id that setViewModel announces
        // through notifyPropertyChanged.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // True only when the id matched and the view model was stored; the value passed in is
            // not checked for null here.
            return variableSet;
    }

    /**
     * Swaps the observed view model. Passing null is allowed: registration is dropped and the next
     * pass leaves every visibility local at 0, which is View.VISIBLE, so every bound panel is
     * shown.
     */
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel ViewModel) {
        // Moves the change listener at local id 0 from the old view model to the new one. Property
        // notices from the new object then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every mask in executeBindings, so replacing the view model re-reads
            // all eighteen getters from the new object.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the variable with id 726 changed.
        notifyPropertyChanged(726);
        // Schedules the pass. The dirty bit is set under the lock before this call, so the pass is
        // sure to see it.
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. localFieldId tells which registration
     * fired, and only id 0, the view model, exists here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel) object, fieldId);
        }
        // False means the change is ignored and no rebind is requested.
        return false;
    }
    /**
     * Turns a property id from the view model into one dirty bit and returns true so that a rebind
     * follows. Each property id maps to one bit, and the bit chooses which single getter and which
     * view are refreshed.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel ViewModel, int fieldId) {
        // A notice for all properties sets bit 0, which has the same effect as replacing the view
        // model: every getter is read again.
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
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
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Property ids outside the list leave the flags untouched and return false, so no rebind
        // is scheduled for them.
        return false;
    }

    /**
     * Runs in two phases: first every getter whose bit is set is read into a local, then each
     * local is applied to its view. A view is touched only when one of its three bits is set: bit
     * 0 for a new view model, bit 19 for a full refresh, or its own property bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step. A change that arrives during this pass
        // sets a fresh bit in mDirtyFlags, which the next pass picks up, instead of being wiped
        // out by a later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel
        // replaces it meanwhile.
        com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel viewModel = mViewModel;
        // Every local starts at 0, which is View.VISIBLE. A view whose mask matched while the view
        // model is null is therefore made visible and not hidden.
        int viewModelBackgroundAndBorderOptionsVisibility = 0;
        int viewModelBgColorSubOptionsVisibility = 0;
        int viewModelBorderOpacitySubOptionsVisibility = 0;
        int viewModelFontColorSubOptionsVisibility = 0;
        int viewModelFontFamilySubOptionsVisibility = 0;
        int viewModelFontOptionsVisibility = 0;
        int viewModelBgOpacitySubOptionsVisibility = 0;
        int viewModelBorderColorSubOptionsVisibility = 0;
        int viewModelResetSubOptionsVisibility = 0;
        int viewModelTextSizeSubOptionsVisibility = 0;
        int viewModelDtsOptionsVisibility = 0;
        int viewModelSubtitleOptionsVisibility = 0;
        int viewModelPreviewPaneVisibility = 0;
        int viewModelSubtitlesSubOptionsVisibility = 0;
        int viewModelTextEdgeStyleSubOptionsVisibility = 0;
        int viewModelTextOpacitySubOptionsVisibility = 0;
        int viewModelAudioOptionsVisibility = 0;
        int viewModelLanguageSubOptionsVisibility = 0;

        // 0xfffff covers bits 0 to 19, the only ones in use. When none of them is set, the reading
        // phase is skipped.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Mask 0x80021 combines bit 0 (0x1, new view model), bit 5 (0x20, its own property)
            // and bit 19 (0x80000, full refresh). Each mask below has the same shape, changing
            // only its middle bit.
            if ((dirtyFlags & 0x80021L) != 0) {
                    // When the view model is null the getter is not called, and the local stays at
                    // 0 for the apply phase.
                    if (viewModel != null) {
                        // read viewModel.backgroundAndBorderOptionsVisibility
                        viewModelBackgroundAndBorderOptionsVisibility = viewModel.getBackgroundAndBorderOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x84001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bgColorSubOptionsVisibility
                        viewModelBgColorSubOptionsVisibility = viewModel.getBgColorSubOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0xa0001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.borderOpacitySubOptionsVisibility
                        viewModelBorderOpacitySubOptionsVisibility = viewModel.getBorderOpacitySubOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x80201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fontColorSubOptionsVisibility
                        viewModelFontColorSubOptionsVisibility = viewModel.getFontColorSubOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x82001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fontFamilySubOptionsVisibility
                        viewModelFontFamilySubOptionsVisibility = viewModel.getFontFamilySubOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x80011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fontOptionsVisibility
                        viewModelFontOptionsVisibility = viewModel.getFontOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x90001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bgOpacitySubOptionsVisibility
                        viewModelBgOpacitySubOptionsVisibility = viewModel.getBgOpacitySubOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x88001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.borderColorSubOptionsVisibility
                        viewModelBorderColorSubOptionsVisibility = viewModel.getBorderColorSubOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x80101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resetSubOptionsVisibility
                        viewModelResetSubOptionsVisibility = viewModel.getResetSubOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x80401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textSizeSubOptionsVisibility
                        viewModelTextSizeSubOptionsVisibility = viewModel.getTextSizeSubOptionsVisibility();
                    }
            }

            // Mask 0x80005 holds bit 2, so only a DTS property change, a new view model or a full
            // refresh reads getDtsOptionsVisibility.
            if ((dirtyFlags & 0x80005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dtsOptionsVisibility
                        viewModelDtsOptionsVisibility = viewModel.getDtsOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x80009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleOptionsVisibility
                        viewModelSubtitleOptionsVisibility = viewModel.getSubtitleOptionsVisibility();
                    }
            }

            // Mask 0xc0001 holds bit 18 (0x40000), the highest property bit, for the preview pane.
            if ((dirtyFlags & 0xc0001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.previewPaneVisibility
                        viewModelPreviewPaneVisibility = viewModel.getPreviewPaneVisibility();
                    }
            }

            if ((dirtyFlags & 0x80041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitlesSubOptionsVisibility
                        viewModelSubtitlesSubOptionsVisibility = viewModel.getSubtitlesSubOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x80801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textEdgeStyleSubOptionsVisibility
                        viewModelTextEdgeStyleSubOptionsVisibility = viewModel.getTextEdgeStyleSubOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x81001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textOpacitySubOptionsVisibility
                        viewModelTextOpacitySubOptionsVisibility = viewModel.getTextOpacitySubOptionsVisibility();
                    }
            }

            // Mask 0x80003 holds bit 1 (0x2). This getter's result goes to a private scroll view
            // and not to a base class field.
            if ((dirtyFlags & 0x80003L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.audioOptionsVisibility
                        viewModelAudioOptionsVisibility = viewModel.getAudioOptionsVisibility();
                    }
            }

            if ((dirtyFlags & 0x80081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.languageSubOptionsVisibility
                        viewModelLanguageSubOptionsVisibility = viewModel.getLanguageSubOptionsVisibility();
                    }
            }
        }
        // The apply phase repeats the read phase's masks exactly, so a view is set only when its
        // local was just computed. Otherwise the default 0 would wrongly show a hidden panel.
        if ((dirtyFlags & 0x80021L) != 0) {
            this.languageBgAndBorderSuboptions.setVisibility(viewModelBackgroundAndBorderOptionsVisibility);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            this.languageBgColorTertiaryOptions.setVisibility(viewModelBgColorSubOptionsVisibility);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            this.languageBgOpacityTertiaryOptions.setVisibility(viewModelBgOpacitySubOptionsVisibility);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            this.languageColorTertiaryOptions.setVisibility(viewModelFontColorSubOptionsVisibility);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            this.languageFontFamilyTertiaryOptions.setVisibility(viewModelFontFamilySubOptionsVisibility);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            this.languageFontSuboptions.setVisibility(viewModelFontOptionsVisibility);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            this.languageBorderOpacityTertiaryOptions.setVisibility(viewModelBorderOpacitySubOptionsVisibility);
        }
        if ((dirtyFlags & 0x81001L) != 0) {
            this.languageTextOpacityTertiaryOptions.setVisibility(viewModelTextOpacitySubOptionsVisibility);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            this.languageResetTertiaryOptions.setVisibility(viewModelResetSubOptionsVisibility);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            this.languageSizeTertiaryOptions.setVisibility(viewModelTextSizeSubOptionsVisibility);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            this.languageBorderColorTertiaryOptions.setVisibility(viewModelBorderColorSubOptionsVisibility);
        }
        if ((dirtyFlags & 0x80005L) != 0) {
            this.languageSubsettingsDtsoptions.setVisibility(viewModelDtsOptionsVisibility);
        }
        if ((dirtyFlags & 0x80009L) != 0) {
            this.languageSubsettingsSuboptions.setVisibility(viewModelSubtitleOptionsVisibility);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            this.languageSubtitlesTertiaryOptions.setVisibility(viewModelSubtitlesSubOptionsVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.languageSubtitlePreviewLayout.setVisibility(viewModelPreviewPaneVisibility);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            this.languageTextEdgeTertiaryOptions.setVisibility(viewModelTextEdgeStyleSubOptionsVisibility);
        }
        // Worked example: after setViewModel the snapshot is 0x1. That matches 0x80003, so the
        // slot 1 scroll view takes whatever getAudioOptionsVisibility returns.
        if ((dirtyFlags & 0x80003L) != 0) {
            this.mboundView1.setVisibility(viewModelAudioOptionsVisibility);
        }
        // Mask 0x80081 holds bit 7 (0x80), which property id 298 sets, and drives the slot 7
        // scroll view from getLanguageSubOptionsVisibility.
        if ((dirtyFlags & 0x80081L) != 0) {
            this.mboundView7.setVisibility(viewModelLanguageSubOptionsVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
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
