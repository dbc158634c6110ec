/*
 * Holds animation resource identifiers as static int constants, one per named entry, so code can
 * refer to an animation by a compile-time number instead of by name. Each value follows the
 * Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte 0x01 shared by every
 * constant here, and a 16-bit entry index. Names are in alphabetical order and indices run without
 * gaps from 0x0000, so position in the list matches the low bits. The class has no behaviour and
 * keeps no state.
 */
package com.xxx.lib;

public final class R$anim {
  /**
   * Worked example of the layout: 0x7f010000 splits into package 0x7f, type 0x01 and entry 0x0000,
   * making this the first entry of its type.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * Entry 0x000c is index 12, the thirteenth constant, which matches its alphabetical place after
   * the twelve abc_ entries above.
   */
  public static final int activity_close_enter = 0x7f01000c;

  public static final int activity_close_exit = 0x7f01000d;

  public static final int activity_open_enter = 0x7f01000e;

  public static final int activity_open_exit = 0x7f01000f;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;

  public static final int design_bottom_sheet_slide_in = 0x7f01001c;

  public static final int design_bottom_sheet_slide_out = 0x7f01001d;

  public static final int design_snackbar_in = 0x7f01001e;

  public static final int design_snackbar_out = 0x7f01001f;

  /**
   * Every field is static final with a constant initializer, so Java inlines the literal value
   * into any class that reads it; a changed number here reaches those classes only after they are
   * recompiled.
   */
  public static final int fragment_fast_out_extra_slow_in = 0x7f010020;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010021;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010022;

  public static final int mtrl_card_lowers_interpolator = 0x7f010023;

  public static final int pickerview_dialog_scale_in = 0x7f010024;

  public static final int pickerview_dialog_scale_out = 0x7f010025;

  public static final int pickerview_slide_in_bottom = 0x7f010026;

  public static final int pickerview_slide_out_bottom = 0x7f010027;

  public static final int ps_anim_album_dismiss = 0x7f010028;

  public static final int ps_anim_album_show = 0x7f010029;

  public static final int ps_anim_alpha_enter = 0x7f01002a;

  public static final int ps_anim_alpha_exit = 0x7f01002b;

  public static final int ps_anim_anticipate_interpolator = 0x7f01002c;

  public static final int ps_anim_down_out = 0x7f01002d;

  public static final int ps_anim_enter = 0x7f01002e;

  public static final int ps_anim_exit = 0x7f01002f;

  public static final int ps_anim_fade_in = 0x7f010030;

  public static final int ps_anim_fade_out = 0x7f010031;

  public static final int ps_anim_fall_enter = 0x7f010032;

  public static final int ps_anim_layout_fall_enter = 0x7f010033;

  public static final int ps_anim_modal_in = 0x7f010034;

  public static final int ps_anim_modal_out = 0x7f010035;

  public static final int ps_anim_overshoot_interpolator = 0x7f010036;

  public static final int ps_anim_up_in = 0x7f010037;

  /**
   * Two constants must never share a value, because the number alone selects the animation; the
   * consecutive indices keep each one distinct within type 0x01.
   */
  public static final int scan_activity_close_enter = 0x7f010038;

  public static final int scan_activity_close_exit = 0x7f010039;

  public static final int scan_activity_open_enter = 0x7f01003a;

  public static final int scan_activity_open_exit = 0x7f01003b;

  public static final int slide_down_to_up_in = 0x7f01003c;

  public static final int slide_down_to_up_out = 0x7f01003d;

  public static final int slide_left_to_right_in = 0x7f01003e;

  public static final int slide_left_to_right_out = 0x7f01003f;

  public static final int slide_right_to_left_in = 0x7f010040;

  public static final int slide_right_to_left_out = 0x7f010041;

  public static final int slide_up_to_down_in = 0x7f010042;

  public static final int slide_up_to_down_out = 0x7f010043;

  public static final int ucrop_item_animation_fall_down = 0x7f010044;

  public static final int ucrop_layout_animation_fall_down = 0x7f010045;

  public static final int ucrop_loader_circle_path = 0x7f010046;

  /**
   * Last entry, index 0x0047 = 71, which gives 72 constants for indices 0 through 71.
   */
  public static final int ucrop_loader_circle_scale = 0x7f010047;

  /**
   * A private constructor with no other constructors means the class cannot be instantiated from
   * outside; it is used only through its static fields.
   */
  private R$anim() {
  }
}
