/*
 * Holds identifiers for boolean resources under type byte 0x04, in the same 0x7fTTEEEE layout with
 * alphabetical, consecutive entry indices.
 */
package com.xxx.lib;

public final class R$bool {
  /**
   * Each int is a lookup key for a true/false value stored elsewhere, not the boolean itself, so
   * testing it directly as a flag is meaningless.
   */
  public static final int abc_action_bar_embed_tabs = 0x7f040000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;

  public static final int m3_sys_typescale_body_large_text_all_caps = 0x7f040002;

  public static final int m3_sys_typescale_body_medium_text_all_caps = 0x7f040003;

  public static final int m3_sys_typescale_body_small_text_all_caps = 0x7f040004;

  public static final int m3_sys_typescale_display_large_text_all_caps = 0x7f040005;

  public static final int m3_sys_typescale_display_medium_text_all_caps = 0x7f040006;

  public static final int m3_sys_typescale_display_small_text_all_caps = 0x7f040007;

  public static final int m3_sys_typescale_headline_large_text_all_caps = 0x7f040008;

  public static final int m3_sys_typescale_headline_medium_text_all_caps = 0x7f040009;

  public static final int m3_sys_typescale_headline_small_text_all_caps = 0x7f04000a;

  public static final int m3_sys_typescale_label_large_text_all_caps = 0x7f04000b;

  public static final int m3_sys_typescale_label_medium_text_all_caps = 0x7f04000c;

  public static final int m3_sys_typescale_label_small_text_all_caps = 0x7f04000d;

  public static final int m3_sys_typescale_title_large_text_all_caps = 0x7f04000e;

  public static final int m3_sys_typescale_title_medium_text_all_caps = 0x7f04000f;

  public static final int m3_sys_typescale_title_small_text_all_caps = 0x7f040010;

  /**
   * Last index 0x0011 = 17, giving 18 constants for indices 0 through 17.
   */
  public static final int mtrl_btn_textappearance_all_caps = 0x7f040011;

  /**
   * A private constructor blocks instantiation from outside the class.
   */
  private R$bool() {
  }
}
