/*
 * Maps this app's layout resource ids and root-view tags to binding classes, and binding variable
 * ids back to their names. getDataBinder turns the resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then compares the root view's tag string to pick the binding class.
 * getLayoutId runs the other way, from tag to resource id, through InnerLayoutIdLookup. All tables
 * are static and filled in static initializers, so every instance shares them and reads them only.
 * collectDependencies adds the adapters library's mapper as the one dependency.
 */
package com.alriza.vpn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alriza.vpn.databinding.ActivityMainBindingImpl;
import com.alriza.vpn.databinding.BusyCountryDialogBindingImpl;
import com.alriza.vpn.databinding.CountriesListItemBindingImpl;
import com.alriza.vpn.databinding.DisconnectDialogBindingImpl;
import com.alriza.vpn.databinding.FragmentConnectBindingImpl;
import com.alriza.vpn.databinding.FragmentConnectBindingSw600dpImpl;
import com.alriza.vpn.databinding.FragmentCountriesBindingImpl;
import com.alriza.vpn.databinding.FragmentFeedBackBindingImpl;
import com.alriza.vpn.databinding.FragmentFollowUsBindingImpl;
import com.alriza.vpn.databinding.FragmentPremiumBindingImpl;
import com.alriza.vpn.databinding.FragmentSettingsBindingImpl;
import com.alriza.vpn.databinding.FragmentTermsPrivacyBindingImpl;
import com.alriza.vpn.databinding.HelpDialogBindingImpl;
import com.alriza.vpn.databinding.RateUsDialogBindingImpl;
import com.alriza.vpn.databinding.SuccessfulSubscribeDialogBindingImpl;
import com.alriza.vpn.databinding.ThankYourFeedbackDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the binding class for an inflated layout: the layout id selects the layout and the root's
 * tag selects the variant (fragment_connect has a default and an sw600dp one).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers 1 to 15 only key the switch in getDataBinder, and they start at 1 because 0
   * is what the lookup returns for a missing id.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BUSYCOUNTRYDIALOG = 2;

  private static final int LAYOUT_COUNTRIESLISTITEM = 3;

  private static final int LAYOUT_DISCONNECTDIALOG = 4;

  private static final int LAYOUT_FRAGMENTCONNECT = 5;

  private static final int LAYOUT_FRAGMENTCOUNTRIES = 6;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 7;

  private static final int LAYOUT_FRAGMENTFOLLOWUS = 8;

  private static final int LAYOUT_FRAGMENTPREMIUM = 9;

  private static final int LAYOUT_FRAGMENTSETTINGS = 10;

  private static final int LAYOUT_FRAGMENTTERMSPRIVACY = 11;

  private static final int LAYOUT_HELPDIALOG = 12;

  private static final int LAYOUT_RATEUSDIALOG = 13;

  private static final int LAYOUT_SUCCESSFULSUBSCRIBEDIALOG = 14;

  private static final int LAYOUT_THANKYOURFEEDBACKDIALOG = 15;

  /**
   * The capacity of 15 is one entry per layout: the two fragment_connect variants share a resource
   * id, so the tag tells them apart, not this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // A layout handled in the switch but missing here is never reached, because its id would look
    // up as 0 and getDataBinder would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.busy_country_dialog, LAYOUT_BUSYCOUNTRYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countries_list_item, LAYOUT_COUNTRIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disconnect_dialog, LAYOUT_DISCONNECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_countries, LAYOUT_FRAGMENTCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_back, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_us, LAYOUT_FRAGMENTFOLLOWUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_privacy, LAYOUT_FRAGMENTTERMSPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_dialog, LAYOUT_HELPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_us_dialog, LAYOUT_RATEUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.successful_subscribe_dialog, LAYOUT_SUCCESSFULSUBSCRIBEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thank_your_feedback_dialog, LAYOUT_THANKYOURFEEDBACKDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_connect gives 5 and selects the fragment_connect case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not in the table gives 0: not a binding layout of this app.
    if(localizedLayoutId > 0) {
      // The tag is an Object and each case tests it with a String literal's equals, so a
      // non-String tag matches nothing and ends in the IllegalArgumentException, with its toString
      // in the message.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag throws, while an unknown layout id returns null, so
        // the two failures reach the caller differently.
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a new binding or throws, so a known layout id never reaches the final
      // return null.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_BUSYCOUNTRYDIALOG: {
          if ("layout/busy_country_dialog_0".equals(tag)) {
            return new BusyCountryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for busy_country_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_COUNTRIESLISTITEM: {
          if ("layout/countries_list_item_0".equals(tag)) {
            return new CountriesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for countries_list_item is invalid. Received: " + tag);
        }
        case LAYOUT_DISCONNECTDIALOG: {
          if ("layout/disconnect_dialog_0".equals(tag)) {
            return new DisconnectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for disconnect_dialog is invalid. Received: " + tag);
        }
        // fragment_connect is the only layout with two accepted tags: the default folder's tag
        // gives FragmentConnectBindingImpl and the sw600dp folder's tag gives
        // FragmentConnectBindingSw600dpImpl.
        case LAYOUT_FRAGMENTCONNECT: {
          if ("layout/fragment_connect_0".equals(tag)) {
            return new FragmentConnectBindingImpl(component, view);
          }
          // The two tags differ, so the order of these checks does not change the result.
          if ("layout-sw600dp/fragment_connect_0".equals(tag)) {
            return new FragmentConnectBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOUNTRIES: {
          if ("layout/fragment_countries_0".equals(tag)) {
            return new FragmentCountriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_countries is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feed_back_0".equals(tag)) {
            return new FragmentFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFOLLOWUS: {
          if ("layout/fragment_follow_us_0".equals(tag)) {
            return new FragmentFollowUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_us is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new FragmentPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTERMSPRIVACY: {
          if ("layout/fragment_terms_privacy_0".equals(tag)) {
            return new FragmentTermsPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_privacy is invalid. Received: " + tag);
        }
        case LAYOUT_HELPDIALOG: {
          if ("layout/help_dialog_0".equals(tag)) {
            return new HelpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_RATEUSDIALOG: {
          if ("layout/rate_us_dialog_0".equals(tag)) {
            return new RateUsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_us_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_SUCCESSFULSUBSCRIBEDIALOG: {
          if ("layout/successful_subscribe_dialog_0".equals(tag)) {
            return new SuccessfulSubscribeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for successful_subscribe_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_THANKYOURFEEDBACKDIALOG: {
          if ("layout/thank_your_feedback_dialog_0".equals(tag)) {
            return new ThankYourFeedbackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thank_your_feedback_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, such as a layout of
    // another module or one without bindings.
    return null;
  }

  /**
   * No layout of this app is a merge layout, so there is never a binding for several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its table is built the first time getLayoutId
    // reads it, not when this mapper loads. Example: "layout-sw600dp/fragment_connect_0" returns
    // R.layout.fragment_connect, the same id as "layout/fragment_connect_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; without it an unknown tag would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 3 gives null. For
    // example, 2 gives "model", matching BR.model.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The databinding-adapters library ships its own (empty) mapper, which is merged in after this
   * one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single dependency, and each call builds a new list and a new
    // library mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The keys and names must stay in step with the constants in BR, or convertBrIdToString names
   * the wrong variable.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * 16 entries: one tag for each of the 15 layouts plus the sw600dp fragment_connect tag. The
   * strings must equal the tags tested in getDataBinder, or getLayoutId accepts tags that
   * getDataBinder rejects, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/busy_country_dialog_0", R.layout.busy_country_dialog);
      sKeys.put("layout/countries_list_item_0", R.layout.countries_list_item);
      sKeys.put("layout/disconnect_dialog_0", R.layout.disconnect_dialog);
      sKeys.put("layout/fragment_connect_0", R.layout.fragment_connect);
      // Two tags map to the same resource id, so this table cannot be inverted to find one tag
      // from a layout id.
      sKeys.put("layout-sw600dp/fragment_connect_0", R.layout.fragment_connect);
      sKeys.put("layout/fragment_countries_0", R.layout.fragment_countries);
      sKeys.put("layout/fragment_feed_back_0", R.layout.fragment_feed_back);
      sKeys.put("layout/fragment_follow_us_0", R.layout.fragment_follow_us);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_terms_privacy_0", R.layout.fragment_terms_privacy);
      sKeys.put("layout/help_dialog_0", R.layout.help_dialog);
      sKeys.put("layout/rate_us_dialog_0", R.layout.rate_us_dialog);
      sKeys.put("layout/successful_subscribe_dialog_0", R.layout.successful_subscribe_dialog);
      sKeys.put("layout/thank_your_feedback_dialog_0", R.layout.thank_your_feedback_dialog);
    }
  }
}
