/*
 * Holds the ids of boolean resources as static final int constants, under high half 0x7f04 with
 * low halves 0x0000 through 0x0011, 18 entries in name order. Each int is an id, not the flag
 * itself; the true or false value comes from looking the id up in the resources.
 */
package com.galvivia.customer;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f040000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;

  /**
   * The fifteen m3_sys_typescale entries take the consecutive ids 0x02 through 0x10.
   */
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

  public static final int mtrl_btn_textappearance_all_caps = 0x7f040011;

  /**
   * A private constructor keeps this constants-only class from being instantiated.
   */
  private R$bool() {
  }
}
