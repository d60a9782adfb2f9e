/*
 * Maps view and attribute-value names to int resource ids, in the same two forms as Dimens. Most
 * fields are compile-time constants initialized at their declaration. The other twenty-five are
 * blank finals set in the static block at the end, so readers fetch them at run time and trigger
 * class initialization. Which form a field uses decides where it may appear. For example, in a
 * switch over a view id, case Ids.action compiles but case Ids.title does not.
 */
package com.cydera.ui;

/**
 * Helper class, contains resource id references
 */
@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public final class Ids {

    // A constant expression, so it can be a case label and is copied into each class that reads
    // it. A changed value only reaches those classes after they are recompiled.
    public static final int action = 2131624073;

    public static final int action0 = 2131624092;

    public static final int action_bar = 2131624027;

    public static final int action_bar_activity_content = 2131623936;

    public static final int action_bar_container = 2131624026;

    public static final int action_bar_root = 2131624022;

    public static final int action_bar_spinner = 2131623937;

    public static final int action_bar_subtitle = 2131623995;

    public static final int action_bar_title = 2131623994;

    public static final int action_context_bar = 2131624028;

    public static final int action_divider = 2131624096;

    public static final int action_menu_divider = 2131623938;

    public static final int action_menu_presenter = 2131623939;

    public static final int action_mode_bar = 2131624024;

    public static final int action_mode_bar_stub = 2131624023;

    public static final int action_mode_close_button = 2131623996;

    public static final int actions = 2131624087;

    public static final int activity_chooser_view_content = 2131623997;

    public static final int add = 2131623956;

    public static final int alertTitle = 2131624009;

    public static final int always = 2131623968;

    public static final int backspace = 2131624115;

    public static final int beginning = 2131623963;

    public static final int bottom = 2131623979;

    // Blank final, assigned in the static block. It is read as a field at run time and cannot
    // serve as a case label.
    public static final int box;

    public static final int buttonPanel = 2131624004;

    public static final int cancel_action = 2131624093;

    public static final int check = 2131624128;

    public static final int checkbox = 2131624018;

    public static final int chips_input = 2131624114;

    public static final int chips_linear = 2131624113;

    public static final int chronometer = 2131624098;

    public static final int circle = 2131623981;

    public static final int close = 2131624089;

    public static final int collapseActionView = 2131623969;

    // color and colors are both blank finals, but they are separate ids with different values.
    public static final int color;

    public static final int colors;

    public static final int content;

    public static final int contentPanel = 2131624010;

    public static final int custom = 2131624016;

    public static final int customPanel = 2131624015;

    public static final int decor_content_parent = 2131624025;

    public static final int default_activity_button = 2131624000;

    public static final int disableHome = 2131623949;

    public static final int dismiss;

    public static final int drawer;

    public static final int edit_query = 2131624029;

    public static final int end = 2131623964;

    public static final int end_padder = 2131624102;

    public static final int expand_activities_button = 2131623998;

    public static final int expanded_menu = 2131624017;

    public static final int first;

    public static final int hardware = 2131623983;

    public static final int header;

    public static final int header_icon;

    public static final int header_shadow;

    public static final int header_subtitle;

    public static final int header_title;

    public static final int home = 2131623940;

    public static final int homeAsUp = 2131623950;

    // Blank final. It has no link to Dimens's icon_ fields, which belong to a different class.
    public static final int icon;

    public static final int ifRoom = 2131623970;

    public static final int image;

    public static final int info = 2131624101;

    public static final int input = 2131624063;

    public static final int item_touch_helper_previous_elevation = 2131623941;

    public static final int keyboard_left = 2131624116;

    public static final int keyboard_right = 2131624117;

    public static final int line = 2131623993;

    public static final int line1 = 2131624097;

    public static final int line3 = 2131624100;

    public static final int list;

    public static final int listMode = 2131623946;

    public static final int list_item = 2131624001;

    public static final int m16x10 = 2131623987;

    public static final int m16x9 = 2131623988;

    public static final int media_actions = 2131624095;

    public static final int middle = 2131623965;

    public static final int multiply = 2131623957;

    public static final int navigation;

    public static final int never = 2131623971;

    // Has a different value from Dimens.none, and the two names clash under static import.
    public static final int none = 2131623951;

    public static final int normal = 2131623947;

    public static final int notify;

    public static final int overflow = 2131624120;

    public static final int pager = 2131624045;

    public static final int parentPanel = 2131624006;

    public static final int path = 2131623985;

    public static final int progress_circular = 2131623942;

    public static final int progress_horizontal = 2131623943;

    public static final int radio = 2131624020;

    public static final int root = 2131624070;

    public static final int round = 2131623992;

    public static final int rounded = 2131623986;

    public static final int screen = 2131623958;

    public static final int scrollIndicatorDown = 2131624014;

    public static final int scrollIndicatorUp = 2131624011;

    public static final int scrollView = 2131624012;

    public static final int search_badge = 2131624031;

    public static final int search_bar = 2131624030;

    public static final int search_button = 2131624032;

    public static final int search_close_btn = 2131624037;

    public static final int search_edit_frame = 2131624033;

    public static final int search_go_btn = 2131624039;

    public static final int search_mag_icon = 2131624034;

    public static final int search_plate = 2131624035;

    public static final int search_src_text = 2131624036;

    public static final int search_voice_btn = 2131624040;

    public static final int second;

    public static final int section_text;

    // A view id, unrelated to the Dimens seek_ ids despite the shared prefix.
    public static final int seek = 2131624090;

    public static final int select_dialog_listview = 2131624041;

    public static final int setting = 2131624133;

    public static final int shadow = 2131624071;

    // shadow_bottom and shadow_top are blank finals, unlike the plain shadow id, which is a
    // constant.
    public static final int shadow_bottom;

    public static final int shadow_top;

    public static final int shortcut = 2131624019;

    public static final int showCustom = 2131623952;

    public static final int showHome = 2131623953;

    public static final int showTitle = 2131623954;

    public static final int software = 2131623984;

    public static final int space = 2131624118;

    public static final int spacer = 2131624005;

    public static final int split_action_bar = 2131623944;

    public static final int square = 2131623982;

    public static final int square_height = 2131623989;

    public static final int square_width = 2131623990;

    public static final int src_atop = 2131623959;

    public static final int src_in = 2131623960;

    public static final int src_over = 2131623961;

    public static final int status_bar_latest_event_content = 2131624094;

    public static final int submenuarrow = 2131624021;

    public static final int submit_area = 2131624038;

    public static final int subtext;

    public static final int tabMode = 2131623948;

    public static final int tabs = 2131624043;

    public static final int tag;

    public static final int text;

    public static final int text2 = 2131624099;

    public static final int textSpacerNoButtons = 2131624013;

    public static final int time = 2131624086;

    // Blank final, so in a switch over a view id it has to be matched with if/else rather than a
    // case label.
    public static final int title;

    public static final int title_template = 2131624008;

    public static final int toolbar = 2131624042;

    public static final int top = 2131623980;

    public static final int topPanel = 2131624007;

    public static final int up = 2131623945;

    public static final int useLogo = 2131623955;

    public static final int value = 2131624135;

    public static final int width = 2131623991;

    public static final int withText = 2131623972;

    public static final int wrap_content = 2131623962;

    static {
        // Runs once during Ids class initialization. Each of the twenty-five blank finals must be
        // assigned here exactly once or the class will not compile.
        box = 2131624136;
        color = 2131624134;
        colors = 2131624076;
        content = 2131624060;
        dismiss = 2131624075;
        drawer = 2131624059;
        first = 2131624126;
        header = 2131624047;
        header_icon = 2131624122;
        header_shadow = 2131624121;
        header_subtitle = 2131624124;
        header_title = 2131624123;
        icon = 2131624002;
        image = 2131623999;
        list = 2131624072;
        navigation = 2131624056;
        notify = 2131624125;
        second = 2131624127;
        section_text = 2131624130;
        shadow_bottom = 2131624132;
        shadow_top = 2131624131;
        subtext = 2131624074;
        tag = 2131624112;
        text = 2131624048;
        title = 2131624003;
    }

}
