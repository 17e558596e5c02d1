/*
 * Maps this module's 89 layouts to their data-binding classes, and maps layout tag strings back to
 * resource ids. getDataBinder turns a resource id into an index from 1 to 89 through layoutIds and
 * switches on that index. It then checks that the root view carries exactly the expected tag and
 * wraps that view in the matching binding. getLayoutId reads the tag map in LayoutTags, so
 * layout/fragment_tv_0 yields R.layout.fragment_tv, which getDataBinder maps to index 41 and
 * FragmentTvBinding. A null from getDataBinder means the layout is not handled here, and
 * collectDependencies lists four further mappers. Each table is filled once in a static block and
 * afterwards only read.
 */
package com.jalvavia.mytv;

import util.MessageBuilder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pro.general.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ItemStalkerPrefixMacBinding;
import databinding.FragmentEpisodeBinding;
import databinding.FragmentMovieVlcPlayerBinding;
import databinding.FragmentTvBinding;
import databinding.ItemEpgDateBinding;
import databinding.ItemStalkerShortEpgBinding;
import databinding.LayoutSeriesHeaderBinding;
import databinding.DialogAppSubSettingsBinding;
import databinding.DialogEpisodeListBinding;
import databinding.FragmentExitSaveDialogBinding;
import databinding.FragmentMyTvUltraLoginBinding;
import databinding.FragmentTvCategoryHideListBinding;
import databinding.ItemEpgDateXtreamBinding;
import databinding.ItemSubsettingsBinding;
import databinding.LayoutShortEpgBinding;
import databinding.FragmentHeaderBinding;
import databinding.FragmentPinBinding;
import databinding.FragmentTvSettingsBinding;
import databinding.ItemEpgXtreamBinding;
import databinding.ItemSuggestedMovieBinding;
import databinding.LayoutTvChannelBinding;
import databinding.DialogExitBinding;
import databinding.FragmentLoadingBinding;
import databinding.ItemTestBinding;
import databinding.FragmentPortalChoiceBinding;
import databinding.FragmentUserInfoBinding;
import databinding.ItemEpisodeBinding;
import databinding.LayoutVodHeaderBinding;
import databinding.DialogUpdateBinding;
import databinding.FragmentLoginBinding;
import databinding.LayoutInfobarActionsBinding;
import databinding.FragmentSeasonBinding;
import databinding.FragmentWebBinding;
import databinding.ItemHorizontalEpisodeBinding;
import databinding.PlayerAndroidControllerBinding;
import databinding.DialogVlcTrackBinding;
import databinding.FragmentLoginSettingBinding;
import databinding.LayoutInfobarBinding;
import databinding.FragmentMenuStyleBinding;
import databinding.FragmentSelectFavCategoryBinding;
import databinding.HeaderChannelListBinding;
import databinding.ItemHorizontalProfileBinding;
import databinding.PlayerControllerBinding;
import databinding.FragmentAddCategoryBinding;
import databinding.ItemModernChannelBinding;
import databinding.LayoutInfobarButtonsBinding;
import databinding.FragmentModernTvBinding;
import databinding.FragmentSeriesBinding;
import databinding.ItemAppSettingsBinding;
import databinding.PlayerVlcControllerBinding;
import databinding.FragmentAppSettingsBinding;
import databinding.ItemMovieBinding;
import databinding.LayoutInfobarChannelBinding;
import databinding.FragmentMovieBinding;
import databinding.FragmentSeriesCategoryHideListBinding;
import databinding.ItemCategoryBinding;
import databinding.SnackbarChannelOperationBinding;
import databinding.FragmentCategoryMenuBinding;
import databinding.ItemPlayerChoiceBinding;
import databinding.LayoutInfobarChannelInfoBinding;
import databinding.FragmentMovieCategoryHideListBinding;
import databinding.FragmentSeriesInfoBinding;
import databinding.ItemChannelBinding;
import databinding.FragmentChannelMenuBinding;
import databinding.ItemProfileBinding;
import databinding.LayoutInfobarEpgBarBinding;
import databinding.FragmentMovieInfoBinding;
import databinding.FragmentSeriesPlayerBinding;
import databinding.ItemChannelClassicBinding;
import databinding.FragmentDirectLoadingBinding;
import databinding.ItemSeasonBinding;
import databinding.LayoutInfobarTopMenuBinding;
import databinding.FragmentEpgBinding;
import databinding.FragmentMoviePlayerBinding;
import databinding.FragmentSeriesSearchBinding;
import databinding.ItemChannelModernBinding;
import databinding.ItemSeriesBinding;
import databinding.LayoutModernInfobarBinding;
import databinding.FragmentEpgPlayerBinding;
import databinding.FragmentMoviePlayerChoiceBinding;
import databinding.FragmentSettingsBinding;
import databinding.ItemEditCategoryBinding;
import databinding.LayoutPlayerControllerBinding;
import databinding.ItemSettingsBinding;
import databinding.FragmentMovieSearchBinding;
import databinding.FragmentSimpleExitDialogBinding;
import databinding.ItemEpgBinding;
import databinding.LayoutPlayerMovieInfoBinding;
import databinding.FragmentEpgXtreamBinding;

/**
 * Every override here is final, so a subclass can add members but cannot change how ids, tags and
 * bindings are looked up. Instances hold no state of their own. All lookups go through the static
 * layoutIds table and the static LayoutTags map, so any number of instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Internal indices of the layouts handled by this mapper.
  private static final int LAYOUT_DIALOGAPPSUBSETTINGS = 1;
  /**
   * Numbering begins at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats only results above 0 as layouts of this module, so an index of 0 would
   * make that layout indistinguishable from an unknown one.
   */
  private static final int LAYOUT_DIALOGEPISODELIST = 2;
  private static final int LAYOUT_DIALOGEXIT = 3;
  private static final int LAYOUT_DIALOGUPDATE = 4;
  private static final int LAYOUT_DIALOGVLCTRACK = 5;
  /**
   * The values follow the alphabetical order of the layout names: dialogs take 1 to 5 and
   * fragments take 6 to 45. No lookup depends on that order; each value only has to be distinct,
   * positive and matched by a case in getDataBinder's switch.
   */
  private static final int LAYOUT_FRAGMENTADDCATEGORY = 6;
  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 7;
  private static final int LAYOUT_FRAGMENTCATEGORYMENU = 8;
  private static final int LAYOUT_FRAGMENTCHANNELMENU = 9;
  private static final int LAYOUT_FRAGMENTDIRECTLOADING = 10;
  private static final int LAYOUT_FRAGMENTEPG = 11;
  private static final int LAYOUT_FRAGMENTEPGPLAYER = 12;
  private static final int LAYOUT_FRAGMENTEPGXTREAM = 13;
  private static final int LAYOUT_FRAGMENTEPISODE = 14;
  private static final int LAYOUT_FRAGMENTEXITSAVEDIALOG = 15;
  private static final int LAYOUT_FRAGMENTHEADER = 16;
  private static final int LAYOUT_FRAGMENTLOADING = 17;
  private static final int LAYOUT_FRAGMENTLOGIN = 18;
  private static final int LAYOUT_FRAGMENTLOGINSETTING = 19;
  private static final int LAYOUT_FRAGMENTMENUSTYLE = 20;
  private static final int LAYOUT_FRAGMENTMODERNTV = 21;
  private static final int LAYOUT_FRAGMENTMOVIE = 22;
  private static final int LAYOUT_FRAGMENTMOVIECATEGORYHIDELIST = 23;
  private static final int LAYOUT_FRAGMENTMOVIEINFO = 24;
  private static final int LAYOUT_FRAGMENTMOVIEPLAYER = 25;
  private static final int LAYOUT_FRAGMENTMOVIEPLAYERCHOICE = 26;
  private static final int LAYOUT_FRAGMENTMOVIESEARCH = 27;
  private static final int LAYOUT_FRAGMENTMOVIEVLCPLAYER = 28;
  private static final int LAYOUT_FRAGMENTMYTVULTRALOGIN = 29;
  private static final int LAYOUT_FRAGMENTPIN = 30;
  private static final int LAYOUT_FRAGMENTPORTALCHOICE = 31;
  private static final int LAYOUT_FRAGMENTSEASON = 32;
  private static final int LAYOUT_FRAGMENTSELECTFAVCATEGORY = 33;
  private static final int LAYOUT_FRAGMENTSERIES = 34;
  private static final int LAYOUT_FRAGMENTSERIESCATEGORYHIDELIST = 35;
  private static final int LAYOUT_FRAGMENTSERIESINFO = 36;
  private static final int LAYOUT_FRAGMENTSERIESPLAYER = 37;
  private static final int LAYOUT_FRAGMENTSERIESSEARCH = 38;
  private static final int LAYOUT_FRAGMENTSETTINGS = 39;
  private static final int LAYOUT_FRAGMENTSIMPLEEXITDIALOG = 40;
  private static final int LAYOUT_FRAGMENTTV = 41;
  private static final int LAYOUT_FRAGMENTTVCATEGORYHIDELIST = 42;
  private static final int LAYOUT_FRAGMENTTVSETTINGS = 43;
  private static final int LAYOUT_FRAGMENTUSERINFO = 44;
  private static final int LAYOUT_FRAGMENTWEB = 45;
  private static final int LAYOUT_HEADERCHANNELLIST = 46;
  /**
   * layoutIds and the switch both refer to these constants by name, so renumbering them is
   * harmless as long as the values stay distinct and above 0. Two constants with the same value
   * would not compile as switch case labels, so a clash shows up at build time.
   */
  private static final int LAYOUT_ITEMAPPSETTINGS = 47;
  private static final int LAYOUT_ITEMCATEGORY = 48;
  private static final int LAYOUT_ITEMCHANNEL = 49;
  private static final int LAYOUT_ITEMCHANNELCLASSIC = 50;
  private static final int LAYOUT_ITEMCHANNELMODERN = 51;
  private static final int LAYOUT_ITEMEDITCATEGORY = 52;
  private static final int LAYOUT_ITEMEPG = 53;
  private static final int LAYOUT_ITEMEPGDATE = 54;
  private static final int LAYOUT_ITEMEPGDATEXTREAM = 55;
  private static final int LAYOUT_ITEMEPGXTREAM = 56;
  private static final int LAYOUT_ITEMEPISODE = 57;
  private static final int LAYOUT_ITEMHORIZONTALEPISODE = 58;
  private static final int LAYOUT_ITEMHORIZONTALPROFILE = 59;
  private static final int LAYOUT_ITEMMODERNCHANNEL = 60;
  private static final int LAYOUT_ITEMMOVIE = 61;
  private static final int LAYOUT_ITEMPLAYERCHOICE = 62;
  private static final int LAYOUT_ITEMPROFILE = 63;
  private static final int LAYOUT_ITEMSEASON = 64;
  private static final int LAYOUT_ITEMSERIES = 65;
  private static final int LAYOUT_ITEMSETTINGS = 66;
  private static final int LAYOUT_ITEMSTALKERPREFIXMAC = 67;
  private static final int LAYOUT_ITEMSTALKERSHORTEPG = 68;
  private static final int LAYOUT_ITEMSUBSETTINGS = 69;
  private static final int LAYOUT_ITEMSUGGESTEDMOVIE = 70;
  private static final int LAYOUT_ITEMTEST = 71;
  /**
   * Indices 72 to 85 cover the layouts whose names begin with layout_, 86 to 88 cover the three
   * player controller layouts, and 89 covers the snackbar layout.
   */
  private static final int LAYOUT_LAYOUTINFOBAR = 72;
  private static final int LAYOUT_LAYOUTINFOBARACTIONS = 73;
  private static final int LAYOUT_LAYOUTINFOBARBUTTONS = 74;
  private static final int LAYOUT_LAYOUTINFOBARCHANNEL = 75;
  private static final int LAYOUT_LAYOUTINFOBARCHANNELINFO = 76;
  private static final int LAYOUT_LAYOUTINFOBAREPGBAR = 77;
  private static final int LAYOUT_LAYOUTINFOBARTOPMENU = 78;
  private static final int LAYOUT_LAYOUTMODERNINFOBAR = 79;
  private static final int LAYOUT_LAYOUTPLAYERCONTROLLER = 80;
  private static final int LAYOUT_LAYOUTPLAYERMOVIEINFO = 81;
  private static final int LAYOUT_LAYOUTSERIESHEADER = 82;
  private static final int LAYOUT_LAYOUTSHORTEPG = 83;
  private static final int LAYOUT_LAYOUTTVCHANNEL = 84;
  private static final int LAYOUT_LAYOUTVODHEADER = 85;
  private static final int LAYOUT_PLAYERANDROIDCONTROLLER = 86;
  private static final int LAYOUT_PLAYERCONTROLLER = 87;
  private static final int LAYOUT_PLAYERVLCCONTROLLER = 88;
  /**
   * The last value, 89, equals the number of layouts handled and the initial capacity given to
   * layoutIds and layoutIdsByTag. A new layout would take 90; exceeding those capacities only
   * makes the collections grow, and lookups stay correct.
   */
  private static final int LAYOUT_SNACKBARCHANNELOPERATION = 89;

  // Maps layout resource ids to the internal indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(89);

  static {
    // Each put pairs an R.layout resource id with one index constant. The 89 puts cover every
    // constant once, so every switch case in getDataBinder can be reached. A layout left out of
    // this block would get 0 from layoutIds.get and be treated as foreign, even though its case
    // would remain in the switch.
    layoutIds.put(R.layout.dialog_app_sub_settings, LAYOUT_DIALOGAPPSUBSETTINGS);
    layoutIds.put(R.layout.dialog_episode_list, LAYOUT_DIALOGEPISODELIST);
    layoutIds.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    layoutIds.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    layoutIds.put(R.layout.dialog_vlc_track, LAYOUT_DIALOGVLCTRACK);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. The order only decides how much shifting happens while the
    // array is filled.
    layoutIds.put(R.layout.fragment_add_category, LAYOUT_FRAGMENTADDCATEGORY);
    layoutIds.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    layoutIds.put(R.layout.fragment_category_menu, LAYOUT_FRAGMENTCATEGORYMENU);
    layoutIds.put(R.layout.fragment_channel_menu, LAYOUT_FRAGMENTCHANNELMENU);
    layoutIds.put(R.layout.fragment_direct_loading, LAYOUT_FRAGMENTDIRECTLOADING);
    layoutIds.put(R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    layoutIds.put(R.layout.fragment_epg_player, LAYOUT_FRAGMENTEPGPLAYER);
    layoutIds.put(R.layout.fragment_epg_xtream, LAYOUT_FRAGMENTEPGXTREAM);
    layoutIds.put(R.layout.fragment_episode, LAYOUT_FRAGMENTEPISODE);
    layoutIds.put(R.layout.fragment_exit_save_dialog, LAYOUT_FRAGMENTEXITSAVEDIALOG);
    layoutIds.put(R.layout.fragment_header, LAYOUT_FRAGMENTHEADER);
    layoutIds.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_login_setting, LAYOUT_FRAGMENTLOGINSETTING);
    layoutIds.put(R.layout.fragment_menu_style, LAYOUT_FRAGMENTMENUSTYLE);
    layoutIds.put(R.layout.fragment_modern_tv, LAYOUT_FRAGMENTMODERNTV);
    layoutIds.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    layoutIds.put(R.layout.fragment_movie_category_hide_list, LAYOUT_FRAGMENTMOVIECATEGORYHIDELIST);
    layoutIds.put(R.layout.fragment_movie_info, LAYOUT_FRAGMENTMOVIEINFO);
    layoutIds.put(R.layout.fragment_movie_player, LAYOUT_FRAGMENTMOVIEPLAYER);
    layoutIds.put(R.layout.fragment_movie_player_choice, LAYOUT_FRAGMENTMOVIEPLAYERCHOICE);
    layoutIds.put(R.layout.fragment_movie_search, LAYOUT_FRAGMENTMOVIESEARCH);
    layoutIds.put(R.layout.fragment_movie_vlc_player, LAYOUT_FRAGMENTMOVIEVLCPLAYER);
    layoutIds.put(R.layout.fragment_my_tv_ultra_login, LAYOUT_FRAGMENTMYTVULTRALOGIN);
    layoutIds.put(R.layout.fragment_pin, LAYOUT_FRAGMENTPIN);
    layoutIds.put(R.layout.fragment_portal_choice, LAYOUT_FRAGMENTPORTALCHOICE);
    layoutIds.put(R.layout.fragment_season, LAYOUT_FRAGMENTSEASON);
    layoutIds.put(R.layout.fragment_select_fav_category, LAYOUT_FRAGMENTSELECTFAVCATEGORY);
    layoutIds.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    layoutIds.put(R.layout.fragment_series_category_hide_list, LAYOUT_FRAGMENTSERIESCATEGORYHIDELIST);
    layoutIds.put(R.layout.fragment_series_info, LAYOUT_FRAGMENTSERIESINFO);
    layoutIds.put(R.layout.fragment_series_player, LAYOUT_FRAGMENTSERIESPLAYER);
    layoutIds.put(R.layout.fragment_series_search, LAYOUT_FRAGMENTSERIESSEARCH);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_simple_exit_dialog, LAYOUT_FRAGMENTSIMPLEEXITDIALOG);
    layoutIds.put(R.layout.fragment_tv, LAYOUT_FRAGMENTTV);
    layoutIds.put(R.layout.fragment_tv_category_hide_list, LAYOUT_FRAGMENTTVCATEGORYHIDELIST);
    layoutIds.put(R.layout.fragment_tv_settings, LAYOUT_FRAGMENTTVSETTINGS);
    layoutIds.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    layoutIds.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutIds.put(R.layout.header_channel_list, LAYOUT_HEADERCHANNELLIST);
    // The item_ layouts map to indices 47 to 71. As with every entry, the key is the resource id
    // the caller passes to getDataBinder; the index never leaves this class.
    layoutIds.put(R.layout.item_app_settings, LAYOUT_ITEMAPPSETTINGS);
    layoutIds.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    layoutIds.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    layoutIds.put(R.layout.item_channel_classic, LAYOUT_ITEMCHANNELCLASSIC);
    layoutIds.put(R.layout.item_channel_modern, LAYOUT_ITEMCHANNELMODERN);
    layoutIds.put(R.layout.item_edit_category, LAYOUT_ITEMEDITCATEGORY);
    layoutIds.put(R.layout.item_epg, LAYOUT_ITEMEPG);
    layoutIds.put(R.layout.item_epg_date, LAYOUT_ITEMEPGDATE);
    layoutIds.put(R.layout.item_epg_date_xtream, LAYOUT_ITEMEPGDATEXTREAM);
    layoutIds.put(R.layout.item_epg_xtream, LAYOUT_ITEMEPGXTREAM);
    layoutIds.put(R.layout.item_episode, LAYOUT_ITEMEPISODE);
    layoutIds.put(R.layout.item_horizontal_episode, LAYOUT_ITEMHORIZONTALEPISODE);
    layoutIds.put(R.layout.item_horizontal_profile, LAYOUT_ITEMHORIZONTALPROFILE);
    layoutIds.put(R.layout.item_modern_channel, LAYOUT_ITEMMODERNCHANNEL);
    layoutIds.put(R.layout.item_movie, LAYOUT_ITEMMOVIE);
    layoutIds.put(R.layout.item_player_choice, LAYOUT_ITEMPLAYERCHOICE);
    layoutIds.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    layoutIds.put(R.layout.item_season, LAYOUT_ITEMSEASON);
    layoutIds.put(R.layout.item_series, LAYOUT_ITEMSERIES);
    layoutIds.put(R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    layoutIds.put(R.layout.item_stalker_prefix_mac, LAYOUT_ITEMSTALKERPREFIXMAC);
    layoutIds.put(R.layout.item_stalker_short_epg, LAYOUT_ITEMSTALKERSHORTEPG);
    layoutIds.put(R.layout.item_subsettings, LAYOUT_ITEMSUBSETTINGS);
    layoutIds.put(R.layout.item_suggested_movie, LAYOUT_ITEMSUGGESTEDMOVIE);
    layoutIds.put(R.layout.item_test, LAYOUT_ITEMTEST);
    // From here the layout_ entries take indices 72 through 85, followed by the player controllers
    // and the snackbar.
    layoutIds.put(R.layout.layout_infobar, LAYOUT_LAYOUTINFOBAR);
    layoutIds.put(R.layout.layout_infobar_actions, LAYOUT_LAYOUTINFOBARACTIONS);
    layoutIds.put(R.layout.layout_infobar_buttons, LAYOUT_LAYOUTINFOBARBUTTONS);
    layoutIds.put(R.layout.layout_infobar_channel, LAYOUT_LAYOUTINFOBARCHANNEL);
    layoutIds.put(R.layout.layout_infobar_channel_info, LAYOUT_LAYOUTINFOBARCHANNELINFO);
    layoutIds.put(R.layout.layout_infobar_epg_bar, LAYOUT_LAYOUTINFOBAREPGBAR);
    layoutIds.put(R.layout.layout_infobar_top_menu, LAYOUT_LAYOUTINFOBARTOPMENU);
    layoutIds.put(R.layout.layout_modern_infobar, LAYOUT_LAYOUTMODERNINFOBAR);
    layoutIds.put(R.layout.layout_player_controller, LAYOUT_LAYOUTPLAYERCONTROLLER);
    layoutIds.put(R.layout.layout_player_movie_info, LAYOUT_LAYOUTPLAYERMOVIEINFO);
    layoutIds.put(R.layout.layout_series_header, LAYOUT_LAYOUTSERIESHEADER);
    layoutIds.put(R.layout.layout_short_epg, LAYOUT_LAYOUTSHORTEPG);
    layoutIds.put(R.layout.layout_tv_channel, LAYOUT_LAYOUTTVCHANNEL);
    layoutIds.put(R.layout.layout_vod_header, LAYOUT_LAYOUTVODHEADER);
    layoutIds.put(R.layout.player_android_controller, LAYOUT_PLAYERANDROIDCONTROLLER);
    layoutIds.put(R.layout.player_controller, LAYOUT_PLAYERCONTROLLER);
    layoutIds.put(R.layout.player_vlc_controller, LAYOUT_PLAYERVLCCONTROLLER);
    // The last put stores index 89. Since 89 was also the initial capacity, filling the table
    // needs no growth of its backing arrays.
    layoutIds.put(R.layout.snackbar_channel_operation, LAYOUT_SNACKBARCHANNELOPERATION);
  }

  /**
   * Builds the binding for one root view. The resource id is turned into an index, and the view's
   * tag must be present and must match the single tag string known for that layout; only then is
   * the binding class constructed with the view and the component. Ids that layoutIds does not
   * hold return null without looking at the view. A known id with a missing or different tag
   * throws instead of returning null, so a caller can tell a foreign layout from a wrong view for
   * a known layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from layoutIds yields 0, the default of SparseIntArray.get. For example, an id
    // that none of the puts above registered gives 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the indices 1 to 89 stored in the static block pass this test, so reaching the switch
    // means the layout belongs to this module.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; the views inside the layout are not examined
      // here.
      Object tag = view.getTag();
      // A null tag is rejected before the switch. This RuntimeException is therefore the same for
      // all 89 layouts and names none of them, unlike the IllegalArgumentException messages in the
      // cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 89 indices has its own case, and each case either returns a binding or throws.
      // Control therefore never falls from one case into the next and never leaves the switch
      // normally.
      switch(localizedLayoutId) {
        case LAYOUT_DIALOGAPPSUBSETTINGS: {
          // The string literal is the receiver of equals, so a tag that is not a String, such as
          // an Integer, simply fails to match and leads to the IllegalArgumentException below
          // rather than a ClassCastException. The match is exact and case-sensitive.
          if ("layout/dialog_app_sub_settings_0".equals(tag)) {
            return new DialogAppSubSettingsBinding(view, component);
          }
          // The message comes from MessageBuilder.buildMessage, given a fixed prefix naming the
          // expected layout and the tag actually found. For example, a view tagged
          // layout/dialog_exit_0 passed with R.layout.dialog_app_sub_settings gets index 1, fails
          // the comparison above and reaches this line with layout/dialog_exit_0 as the received
          // tag.
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for dialog_app_sub_settings is invalid. Received: ", tag));
        }
        case LAYOUT_DIALOGEPISODELIST: {
          if ("layout/dialog_episode_list_0".equals(tag)) {
            return new DialogEpisodeListBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for dialog_episode_list is invalid. Received: ", tag));
        }
        case LAYOUT_DIALOGEXIT: {
          // dialog_exit (3), fragment_exit_save_dialog (15) and fragment_simple_exit_dialog (40)
          // are three separate layouts. Each tag is checked with exact equals, so none of them can
          // stand in for another.
          if ("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for dialog_exit is invalid. Received: ", tag));
        }
        case LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for dialog_update is invalid. Received: ", tag));
        }
        case LAYOUT_DIALOGVLCTRACK: {
          if ("layout/dialog_vlc_track_0".equals(tag)) {
            return new DialogVlcTrackBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for dialog_vlc_track is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTADDCATEGORY: {
          if ("layout/fragment_add_category_0".equals(tag)) {
            return new FragmentAddCategoryBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_add_category is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTAPPSETTINGS: {
          if ("layout/fragment_app_settings_0".equals(tag)) {
            return new FragmentAppSettingsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_app_settings is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCATEGORYMENU: {
          if ("layout/fragment_category_menu_0".equals(tag)) {
            return new FragmentCategoryMenuBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_category_menu is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTCHANNELMENU: {
          if ("layout/fragment_channel_menu_0".equals(tag)) {
            return new FragmentChannelMenuBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_channel_menu is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTDIRECTLOADING: {
          if ("layout/fragment_direct_loading_0".equals(tag)) {
            return new FragmentDirectLoadingBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_direct_loading is invalid. Received: ", tag));
        }
        // fragment_epg (11), fragment_epg_player (12) and fragment_epg_xtream (13) are separate
        // cases with separate tags. A view inflated from fragment_epg_xtream but passed with
        // R.layout.fragment_epg reaches index 11, fails the comparison against
        // layout/fragment_epg_0 and throws, rather than building either binding.
        case LAYOUT_FRAGMENTEPG: {
          if ("layout/fragment_epg_0".equals(tag)) {
            return new FragmentEpgBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_epg is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTEPGPLAYER: {
          if ("layout/fragment_epg_player_0".equals(tag)) {
            return new FragmentEpgPlayerBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_epg_player is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTEPGXTREAM: {
          if ("layout/fragment_epg_xtream_0".equals(tag)) {
            return new FragmentEpgXtreamBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_epg_xtream is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTEPISODE: {
          if ("layout/fragment_episode_0".equals(tag)) {
            return new FragmentEpisodeBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_episode is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTEXITSAVEDIALOG: {
          if ("layout/fragment_exit_save_dialog_0".equals(tag)) {
            return new FragmentExitSaveDialogBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_exit_save_dialog is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTHEADER: {
          if ("layout/fragment_header_0".equals(tag)) {
            return new FragmentHeaderBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_header is invalid. Received: ", tag));
        }
        // fragment_loading (17) and fragment_direct_loading (10) are distinct. The tag test is a
        // whole-string equals, not a suffix match, so layout/fragment_direct_loading_0 never
        // satisfies this case even though it ends in the same characters.
        case LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_loading is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_login is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTLOGINSETTING: {
          if ("layout/fragment_login_setting_0".equals(tag)) {
            return new FragmentLoginSettingBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_login_setting is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMENUSTYLE: {
          if ("layout/fragment_menu_style_0".equals(tag)) {
            return new FragmentMenuStyleBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_menu_style is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMODERNTV: {
          if ("layout/fragment_modern_tv_0".equals(tag)) {
            return new FragmentModernTvBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_modern_tv is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMOVIE: {
          if ("layout/fragment_movie_0".equals(tag)) {
            return new FragmentMovieBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_movie is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMOVIECATEGORYHIDELIST: {
          if ("layout/fragment_movie_category_hide_list_0".equals(tag)) {
            return new FragmentMovieCategoryHideListBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_movie_category_hide_list is invalid. Received: ", tag));
        }
        // fragment_movie_info (24) and fragment_series_info (36) have separate binding classes.
        // Only the resource id passed in selects this case; the tag merely confirms it.
        case LAYOUT_FRAGMENTMOVIEINFO: {
          if ("layout/fragment_movie_info_0".equals(tag)) {
            return new FragmentMovieInfoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_movie_info is invalid. Received: ", tag));
        }
        // Indices 25, 26 and 28 are three movie player layouts, each with its own binding class.
        // Which one is built depends only on the resource id passed; the tag serves as a check and
        // never picks a different class.
        case LAYOUT_FRAGMENTMOVIEPLAYER: {
          if ("layout/fragment_movie_player_0".equals(tag)) {
            return new FragmentMoviePlayerBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_movie_player is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMOVIEPLAYERCHOICE: {
          if ("layout/fragment_movie_player_choice_0".equals(tag)) {
            return new FragmentMoviePlayerChoiceBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_movie_player_choice is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMOVIESEARCH: {
          if ("layout/fragment_movie_search_0".equals(tag)) {
            return new FragmentMovieSearchBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_movie_search is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMOVIEVLCPLAYER: {
          if ("layout/fragment_movie_vlc_player_0".equals(tag)) {
            return new FragmentMovieVlcPlayerBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_movie_vlc_player is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTMYTVULTRALOGIN: {
          if ("layout/fragment_my_tv_ultra_login_0".equals(tag)) {
            return new FragmentMyTvUltraLoginBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_my_tv_ultra_login is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTPIN: {
          if ("layout/fragment_pin_0".equals(tag)) {
            return new FragmentPinBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_pin is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTPORTALCHOICE: {
          if ("layout/fragment_portal_choice_0".equals(tag)) {
            return new FragmentPortalChoiceBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_portal_choice is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSEASON: {
          if ("layout/fragment_season_0".equals(tag)) {
            return new FragmentSeasonBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_season is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSELECTFAVCATEGORY: {
          if ("layout/fragment_select_fav_category_0".equals(tag)) {
            return new FragmentSelectFavCategoryBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_select_fav_category is invalid. Received: ", tag));
        }
        // fragment_series (34) shares its opening characters with the layouts at 35 to 38. equals
        // compares whole strings, so a view tagged layout/fragment_series_info_0 fails here if
        // passed with R.layout.fragment_series.
        case LAYOUT_FRAGMENTSERIES: {
          if ("layout/fragment_series_0".equals(tag)) {
            return new FragmentSeriesBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_series is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSERIESCATEGORYHIDELIST: {
          if ("layout/fragment_series_category_hide_list_0".equals(tag)) {
            return new FragmentSeriesCategoryHideListBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_series_category_hide_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSERIESINFO: {
          if ("layout/fragment_series_info_0".equals(tag)) {
            return new FragmentSeriesInfoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_series_info is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSERIESPLAYER: {
          if ("layout/fragment_series_player_0".equals(tag)) {
            return new FragmentSeriesPlayerBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_series_player is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSERIESSEARCH: {
          if ("layout/fragment_series_search_0".equals(tag)) {
            return new FragmentSeriesSearchBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_series_search is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTSIMPLEEXITDIALOG: {
          if ("layout/fragment_simple_exit_dialog_0".equals(tag)) {
            return new FragmentSimpleExitDialogBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_simple_exit_dialog is invalid. Received: ", tag));
        }
        // Tracing a call: getDataBinder(component, view, R.layout.fragment_tv) gets 41 from
        // layoutIds and passes the null check because the view has a tag. The tag then matches
        // layout/fragment_tv_0 here, and the call returns a new FragmentTvBinding built from that
        // view and component.
        case LAYOUT_FRAGMENTTV: {
          if ("layout/fragment_tv_0".equals(tag)) {
            return new FragmentTvBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_tv is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTTVCATEGORYHIDELIST: {
          if ("layout/fragment_tv_category_hide_list_0".equals(tag)) {
            return new FragmentTvCategoryHideListBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_tv_category_hide_list is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTTVSETTINGS: {
          if ("layout/fragment_tv_settings_0".equals(tag)) {
            return new FragmentTvSettingsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_tv_settings is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_user_info is invalid. Received: ", tag));
        }
        case LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for fragment_web is invalid. Received: ", tag));
        }
        case LAYOUT_HEADERCHANNELLIST: {
          if ("layout/header_channel_list_0".equals(tag)) {
            return new HeaderChannelListBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for header_channel_list is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMAPPSETTINGS: {
          if ("layout/item_app_settings_0".equals(tag)) {
            return new ItemAppSettingsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_app_settings is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_category is invalid. Received: ", tag));
        }
        // item_channel (49), item_channel_classic (50), item_channel_modern (51) and
        // item_modern_channel (60) are four separate layouts with four binding classes. Each needs
        // its own resource id and tag, and none can be passed in place of another.
        case LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_channel is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMCHANNELCLASSIC: {
          if ("layout/item_channel_classic_0".equals(tag)) {
            return new ItemChannelClassicBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_channel_classic is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMCHANNELMODERN: {
          if ("layout/item_channel_modern_0".equals(tag)) {
            return new ItemChannelModernBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_channel_modern is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMEDITCATEGORY: {
          if ("layout/item_edit_category_0".equals(tag)) {
            return new ItemEditCategoryBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_edit_category is invalid. Received: ", tag));
        }
        // The EPG row layouts, indices 53 to 56, come in plain and xtream variants. Each variant's
        // tag must match its own case, so passing R.layout.item_epg for a view inflated from
        // item_epg_xtream throws here.
        case LAYOUT_ITEMEPG: {
          if ("layout/item_epg_0".equals(tag)) {
            return new ItemEpgBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_epg is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMEPGDATE: {
          if ("layout/item_epg_date_0".equals(tag)) {
            return new ItemEpgDateBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_epg_date is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMEPGDATEXTREAM: {
          if ("layout/item_epg_date_xtream_0".equals(tag)) {
            return new ItemEpgDateXtreamBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_epg_date_xtream is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMEPGXTREAM: {
          if ("layout/item_epg_xtream_0".equals(tag)) {
            return new ItemEpgXtreamBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_epg_xtream is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMEPISODE: {
          if ("layout/item_episode_0".equals(tag)) {
            return new ItemEpisodeBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_episode is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMHORIZONTALEPISODE: {
          if ("layout/item_horizontal_episode_0".equals(tag)) {
            return new ItemHorizontalEpisodeBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_horizontal_episode is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMHORIZONTALPROFILE: {
          if ("layout/item_horizontal_profile_0".equals(tag)) {
            return new ItemHorizontalProfileBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_horizontal_profile is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMMODERNCHANNEL: {
          if ("layout/item_modern_channel_0".equals(tag)) {
            return new ItemModernChannelBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_modern_channel is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMMOVIE: {
          if ("layout/item_movie_0".equals(tag)) {
            return new ItemMovieBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_movie is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMPLAYERCHOICE: {
          if ("layout/item_player_choice_0".equals(tag)) {
            return new ItemPlayerChoiceBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_player_choice is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMPROFILE: {
          if ("layout/item_profile_0".equals(tag)) {
            return new ItemProfileBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_profile is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSEASON: {
          if ("layout/item_season_0".equals(tag)) {
            return new ItemSeasonBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_season is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSERIES: {
          if ("layout/item_series_0".equals(tag)) {
            return new ItemSeriesBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_series is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSETTINGS: {
          if ("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_settings is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSTALKERPREFIXMAC: {
          if ("layout/item_stalker_prefix_mac_0".equals(tag)) {
            return new ItemStalkerPrefixMacBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_stalker_prefix_mac is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSTALKERSHORTEPG: {
          if ("layout/item_stalker_short_epg_0".equals(tag)) {
            return new ItemStalkerShortEpgBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_stalker_short_epg is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSUBSETTINGS: {
          if ("layout/item_subsettings_0".equals(tag)) {
            return new ItemSubsettingsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_subsettings is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMSUGGESTEDMOVIE: {
          if ("layout/item_suggested_movie_0".equals(tag)) {
            return new ItemSuggestedMovieBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_suggested_movie is invalid. Received: ", tag));
        }
        case LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for item_test is invalid. Received: ", tag));
        }
        // Index 72 opens the run of layout_ names. layout_infobar and the six layout_infobar_
        // layouts at 73 to 78 each compare against their full tag, so a shared name prefix has no
        // effect on matching.
        case LAYOUT_LAYOUTINFOBAR: {
          if ("layout/layout_infobar_0".equals(tag)) {
            return new LayoutInfobarBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_infobar is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTINFOBARACTIONS: {
          if ("layout/layout_infobar_actions_0".equals(tag)) {
            return new LayoutInfobarActionsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_infobar_actions is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTINFOBARBUTTONS: {
          if ("layout/layout_infobar_buttons_0".equals(tag)) {
            return new LayoutInfobarButtonsBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_infobar_buttons is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTINFOBARCHANNEL: {
          if ("layout/layout_infobar_channel_0".equals(tag)) {
            return new LayoutInfobarChannelBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_infobar_channel is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTINFOBARCHANNELINFO: {
          if ("layout/layout_infobar_channel_info_0".equals(tag)) {
            return new LayoutInfobarChannelInfoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_infobar_channel_info is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTINFOBAREPGBAR: {
          if ("layout/layout_infobar_epg_bar_0".equals(tag)) {
            return new LayoutInfobarEpgBarBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_infobar_epg_bar is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTINFOBARTOPMENU: {
          if ("layout/layout_infobar_top_menu_0".equals(tag)) {
            return new LayoutInfobarTopMenuBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_infobar_top_menu is invalid. Received: ", tag));
        }
        // layout_modern_infobar (79) is separate from layout_infobar (72). A mix-up between the
        // two throws, with the received tag in the message.
        case LAYOUT_LAYOUTMODERNINFOBAR: {
          if ("layout/layout_modern_infobar_0".equals(tag)) {
            return new LayoutModernInfobarBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_modern_infobar is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTPLAYERCONTROLLER: {
          if ("layout/layout_player_controller_0".equals(tag)) {
            return new LayoutPlayerControllerBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_player_controller is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTPLAYERMOVIEINFO: {
          if ("layout/layout_player_movie_info_0".equals(tag)) {
            return new LayoutPlayerMovieInfoBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_player_movie_info is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTSERIESHEADER: {
          if ("layout/layout_series_header_0".equals(tag)) {
            return new LayoutSeriesHeaderBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_series_header is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTSHORTEPG: {
          if ("layout/layout_short_epg_0".equals(tag)) {
            return new LayoutShortEpgBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_short_epg is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTTVCHANNEL: {
          if ("layout/layout_tv_channel_0".equals(tag)) {
            return new LayoutTvChannelBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_tv_channel is invalid. Received: ", tag));
        }
        case LAYOUT_LAYOUTVODHEADER: {
          if ("layout/layout_vod_header_0".equals(tag)) {
            return new LayoutVodHeaderBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for layout_vod_header is invalid. Received: ", tag));
        }
        // The controller layouts at 86 to 88 and layout_player_controller at 80 are four separate
        // entries. player_controller and layout_player_controller differ in resource id and tag,
        // so each needs its own case.
        case LAYOUT_PLAYERANDROIDCONTROLLER: {
          if ("layout/player_android_controller_0".equals(tag)) {
            return new PlayerAndroidControllerBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for player_android_controller is invalid. Received: ", tag));
        }
        case LAYOUT_PLAYERCONTROLLER: {
          if ("layout/player_controller_0".equals(tag)) {
            return new PlayerControllerBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for player_controller is invalid. Received: ", tag));
        }
        case LAYOUT_PLAYERVLCCONTROLLER: {
          if ("layout/player_vlc_controller_0".equals(tag)) {
            return new PlayerVlcControllerBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for player_vlc_controller is invalid. Received: ", tag));
        }
        // Index 89 is the last case. A new layout would need a constant, a layoutIds entry, a case
        // like this one and a LayoutTags entry; without all four, one of the two directions of
        // lookup would fail for it.
        case LAYOUT_SNACKBARCHANNELOPERATION: {
          if ("layout/snackbar_channel_operation_0".equals(tag)) {
            return new SnackbarChannelOperationBinding(view, component);
          }
          throw new IllegalArgumentException(MessageBuilder.buildMessage("The tag for snackbar_channel_operation is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the index was 0 or below, that is, for resource ids not in layoutIds,
    // because every positive index returns or throws inside the switch.
    return null;
  }

  /**
   * Lists the mappers this one depends on: the data binding library's base adapters mapper and the
   * mappers of the base, customview and player packages. The list is rebuilt with new mapper
   * instances on every call, so a caller that adds or removes items changes only its own copy.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The library's base adapters mapper comes first, and the three package mappers follow in the
    // order added; the returned list keeps this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvavia.base.DataBinderMapperImpl());
    result.add(new com.jalvavia.customview.DataBinderMapperImpl());
    result.add(new com.jalvavia.player.DataBinderMapperImpl());
    // Nothing is cached in a field; each call returns a fresh ArrayList holding fresh mapper
    // objects.
    return result;
  }

  /**
   * Handles a layout given as several root views. It returns null for an empty array and throws if
   * the first view has no tag while the id is one of this module's layouts. Otherwise it returns
   * null, since no case here builds a binding from several views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from an empty array. A null array itself
    // would throw a NullPointerException at this length check.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: an unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether the id is known or not.
    return null;
  }

  /**
   * Resolves a tag string to a layout resource id through LayoutTags.layoutIdsByTag, returning 0
   * when there is no answer. Reading that field is what first initializes the nested LayoutTags
   * class and runs its static block, so the map is filled on the first non-null call rather than
   * when this outer class loads.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so a null never reaches the lookup and by
    // itself never causes LayoutTags to be initialized.
    if (tag == null) {
      return 0;
    }
    // HashMap.get matches the whole key with equals, so layout/fragment_tv_0 and fragment_tv_0 are
    // different keys. Only the exact string stored for a layout finds its resource id.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // A missing key gives null, which is turned into 0 here so the method never unboxes null.
    // Passing that 0 on to getDataBinder finds no entry in layoutIds, because resource ids are
    // never 0, and yields null.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static final class LayoutTags {
    /**
     * An initial capacity of 89 makes HashMap use a table of 128 buckets with a resize threshold
     * of 96 at the default load factor of 0.75, so 89 tags fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(89);

    static {
      // Each call passes the map together with four resource id and tag pairs. The first resource
      // id comes before the map and its tag after it, and three more id and tag pairs then follow
      // in order. The groups follow the same alphabetical order as the index constants.
      MessageBuilder.putLayoutIds(R.layout.dialog_app_sub_settings, layoutIdsByTag, "layout/dialog_app_sub_settings_0", R.layout.dialog_episode_list, "layout/dialog_episode_list_0", R.layout.dialog_exit, "layout/dialog_exit_0", R.layout.dialog_update, "layout/dialog_update_0");
      MessageBuilder.putLayoutIds(R.layout.dialog_vlc_track, layoutIdsByTag, "layout/dialog_vlc_track_0", R.layout.fragment_add_category, "layout/fragment_add_category_0", R.layout.fragment_app_settings, "layout/fragment_app_settings_0", R.layout.fragment_category_menu, "layout/fragment_category_menu_0");
      MessageBuilder.putLayoutIds(R.layout.fragment_channel_menu, layoutIdsByTag, "layout/fragment_channel_menu_0", R.layout.fragment_direct_loading, "layout/fragment_direct_loading_0", R.layout.fragment_epg, "layout/fragment_epg_0", R.layout.fragment_epg_player, "layout/fragment_epg_player_0");
      MessageBuilder.putLayoutIds(R.layout.fragment_epg_xtream, layoutIdsByTag, "layout/fragment_epg_xtream_0", R.layout.fragment_episode, "layout/fragment_episode_0", R.layout.fragment_exit_save_dialog, "layout/fragment_exit_save_dialog_0", R.layout.fragment_header, "layout/fragment_header_0");
      MessageBuilder.putLayoutIds(R.layout.fragment_loading, layoutIdsByTag, "layout/fragment_loading_0", R.layout.fragment_login, "layout/fragment_login_0", R.layout.fragment_login_setting, "layout/fragment_login_setting_0", R.layout.fragment_menu_style, "layout/fragment_menu_style_0");
      MessageBuilder.putLayoutIds(R.layout.fragment_modern_tv, layoutIdsByTag, "layout/fragment_modern_tv_0", R.layout.fragment_movie, "layout/fragment_movie_0", R.layout.fragment_movie_category_hide_list, "layout/fragment_movie_category_hide_list_0", R.layout.fragment_movie_info, "layout/fragment_movie_info_0");
      MessageBuilder.putLayoutIds(R.layout.fragment_movie_player, layoutIdsByTag, "layout/fragment_movie_player_0", R.layout.fragment_movie_player_choice, "layout/fragment_movie_player_choice_0", R.layout.fragment_movie_search, "layout/fragment_movie_search_0", R.layout.fragment_movie_vlc_player, "layout/fragment_movie_vlc_player_0");
      MessageBuilder.putLayoutIds(R.layout.fragment_my_tv_ultra_login, layoutIdsByTag, "layout/fragment_my_tv_ultra_login_0", R.layout.fragment_pin, "layout/fragment_pin_0", R.layout.fragment_portal_choice, "layout/fragment_portal_choice_0", R.layout.fragment_season, "layout/fragment_season_0");
      MessageBuilder.putLayoutIds(R.layout.fragment_select_fav_category, layoutIdsByTag, "layout/fragment_select_fav_category_0", R.layout.fragment_series, "layout/fragment_series_0", R.layout.fragment_series_category_hide_list, "layout/fragment_series_category_hide_list_0", R.layout.fragment_series_info, "layout/fragment_series_info_0");
      MessageBuilder.putLayoutIds(R.layout.fragment_series_player, layoutIdsByTag, "layout/fragment_series_player_0", R.layout.fragment_series_search, "layout/fragment_series_search_0", R.layout.fragment_settings, "layout/fragment_settings_0", R.layout.fragment_simple_exit_dialog, "layout/fragment_simple_exit_dialog_0");
      MessageBuilder.putLayoutIds(R.layout.fragment_tv, layoutIdsByTag, "layout/fragment_tv_0", R.layout.fragment_tv_category_hide_list, "layout/fragment_tv_category_hide_list_0", R.layout.fragment_tv_settings, "layout/fragment_tv_settings_0", R.layout.fragment_user_info, "layout/fragment_user_info_0");
      // The 22 calls of four pairs each pass 88 layouts between them. With the direct put at the
      // end, that accounts for 89 layouts, the same number as in layoutIds.
      MessageBuilder.putLayoutIds(R.layout.fragment_web, layoutIdsByTag, "layout/fragment_web_0", R.layout.header_channel_list, "layout/header_channel_list_0", R.layout.item_app_settings, "layout/item_app_settings_0", R.layout.item_category, "layout/item_category_0");
      MessageBuilder.putLayoutIds(R.layout.item_channel, layoutIdsByTag, "layout/item_channel_0", R.layout.item_channel_classic, "layout/item_channel_classic_0", R.layout.item_channel_modern, "layout/item_channel_modern_0", R.layout.item_edit_category, "layout/item_edit_category_0");
      MessageBuilder.putLayoutIds(R.layout.item_epg, layoutIdsByTag, "layout/item_epg_0", R.layout.item_epg_date, "layout/item_epg_date_0", R.layout.item_epg_date_xtream, "layout/item_epg_date_xtream_0", R.layout.item_epg_xtream, "layout/item_epg_xtream_0");
      MessageBuilder.putLayoutIds(R.layout.item_episode, layoutIdsByTag, "layout/item_episode_0", R.layout.item_horizontal_episode, "layout/item_horizontal_episode_0", R.layout.item_horizontal_profile, "layout/item_horizontal_profile_0", R.layout.item_modern_channel, "layout/item_modern_channel_0");
      MessageBuilder.putLayoutIds(R.layout.item_movie, layoutIdsByTag, "layout/item_movie_0", R.layout.item_player_choice, "layout/item_player_choice_0", R.layout.item_profile, "layout/item_profile_0", R.layout.item_season, "layout/item_season_0");
      MessageBuilder.putLayoutIds(R.layout.item_series, layoutIdsByTag, "layout/item_series_0", R.layout.item_settings, "layout/item_settings_0", R.layout.item_stalker_prefix_mac, "layout/item_stalker_prefix_mac_0", R.layout.item_stalker_short_epg, "layout/item_stalker_short_epg_0");
      // This call mixes the last item_ layouts with the first layout_ one, because the grouping is
      // strictly by fours, not by layout family.
      MessageBuilder.putLayoutIds(R.layout.item_subsettings, layoutIdsByTag, "layout/item_subsettings_0", R.layout.item_suggested_movie, "layout/item_suggested_movie_0", R.layout.item_test, "layout/item_test_0", R.layout.layout_infobar, "layout/layout_infobar_0");
      MessageBuilder.putLayoutIds(R.layout.layout_infobar_actions, layoutIdsByTag, "layout/layout_infobar_actions_0", R.layout.layout_infobar_buttons, "layout/layout_infobar_buttons_0", R.layout.layout_infobar_channel, "layout/layout_infobar_channel_0", R.layout.layout_infobar_channel_info, "layout/layout_infobar_channel_info_0");
      MessageBuilder.putLayoutIds(R.layout.layout_infobar_epg_bar, layoutIdsByTag, "layout/layout_infobar_epg_bar_0", R.layout.layout_infobar_top_menu, "layout/layout_infobar_top_menu_0", R.layout.layout_modern_infobar, "layout/layout_modern_infobar_0", R.layout.layout_player_controller, "layout/layout_player_controller_0");
      MessageBuilder.putLayoutIds(R.layout.layout_player_movie_info, layoutIdsByTag, "layout/layout_player_movie_info_0", R.layout.layout_series_header, "layout/layout_series_header_0", R.layout.layout_short_epg, "layout/layout_short_epg_0", R.layout.layout_tv_channel, "layout/layout_tv_channel_0");
      // This is the last group of four, ending with the three player controller layouts and
      // leaving only snackbar_channel_operation for the put below.
      MessageBuilder.putLayoutIds(R.layout.layout_vod_header, layoutIdsByTag, "layout/layout_vod_header_0", R.layout.player_android_controller, "layout/player_android_controller_0", R.layout.player_controller, "layout/player_controller_0", R.layout.player_vlc_controller, "layout/player_vlc_controller_0");
      // 89 = 22 × 4 + 1, so the one remaining pair is put straight into the map. Here the tag is
      // the key and the resource id the value, the reverse of layoutIds, which is what lets
      // getLayoutId go from tag to id.
      layoutIdsByTag.put("layout/snackbar_channel_operation_0", R.layout.snackbar_channel_operation);
    }
  }
}
