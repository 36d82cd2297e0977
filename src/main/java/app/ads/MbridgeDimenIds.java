/*
 * Holds a dozen int constants, mostly for the mbridge video alert view. Each is a static final int
 * set from a literal, so javac copies the value into any class that reads it, and those classes
 * must be recompiled after a change.
 */
package app.ads;

public abstract class MbridgeDimenIds {
    /**
     * Stands 296 below mbridge_video_common_alertview_bg_padding; the eleven constants after it
     * run consecutively from 2131165608 to 2131165618.
     */
    public static final int alertviewBaseDimen = 2131165312;
    public static final int mbridge_video_common_alertview_bg_padding = 2131165608;
    public static final int mbridge_video_common_alertview_button_height = 2131165609;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165610;
    public static final int mbridge_video_common_alertview_button_radius = 2131165611;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165612;
    public static final int mbridge_video_common_alertview_button_width = 2131165613;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165614;
    public static final int mbridge_video_common_alertview_content_size = 2131165615;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165616;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165617;
    public static final int mbridge_video_common_alertview_title_size = 2131165618;
}
