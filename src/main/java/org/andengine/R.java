package org.andengine;

public final class R {
    public static final class array {
        public static final int LGameDiff = 0x7f060000;
        public static final int LGameDiffValues = 0x7f060001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int ic_action_search=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int ovalplate=0x7f020003;
        public static final int push_icon=0x7f020004;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f090000;
        public static final int about_renderer=0x7f090001;
        public static final int advertising_banner_view=0x7f090003;
        public static final int diff_renderer=0x7f090002;
        public static final int game_renderer=0x7f090004;
        public static final int gameover_renderer=0x7f090005;
        public static final int imageView=0x7f090006;
        public static final int menu_renderer=0x7f090008;
        public static final int miBckg=0x7f090009;
        public static final int miMusic=0x7f09000a;
        public static final int miNext=0x7f09000b;
        public static final int miResetGame=0x7f09000c;
        public static final int miBackMenu=0x7f09000d;
        public static final int textView=0x7f090007;
    }
    public static final class layout {
        /** Layout layout activity_about
<p>Example of assigning value:
<code><pre>setContentView(R.layout.activity_about);</pre></code>
         */
        public static final int activity_about=0x7f030000;
        /** Layout layout activity_diff
<p>Example of assigning value:
<code><pre>setContentView(R.layout.activity_diff);</pre></code>
         */
        public static final int activity_diff=0x7f030001;
        /** Layout layout activity_game
<p>Example of assigning value:
<code><pre>setContentView(R.layout.activity_game);</pre></code>
         */
        public static final int activity_game=0x7f030002;
        /** Layout layout activity_game_over
<p>Example of assigning value:
<code><pre>setContentView(R.layout.activity_game_over);</pre></code>
         */
        public static final int activity_game_over=0x7f030003;
        /** Layout layout airpush_notify
<p>Example of assigning value:
<code><pre>setContentView(R.layout.airpush_notify);</pre></code>
         */
        public static final int airpush_notify=0x7f030004;
        /** Layout layout main
<p>Example of assigning value:
<code><pre>setContentView(R.layout.main);</pre></code>
         */
        public static final int main=0x7f030005;
    }
    public static final class menu {
        public static final int menu=0x7f080000;
    }
    public static final class string {
        public static final int app_about=0x7f050004;
        public static final int app_congrats=0x7f050007;
        public static final int app_description=0x7f050003;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050005;
        public static final int menu_settings=0x7f050001;
        public static final int title_activity_about=0x7f05000b;
        public static final int title_activity_diff=0x7f050009;
        public static final int title_activity_game=0x7f050008;
        public static final int title_activity_game_over=0x7f05000a;
        public static final int title_activity_main=0x7f050002;
        public static final int title_activity_options=0x7f050006;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
    public static final class xml {
        public static final int pref=0x7f040000;
    }
}
