/*
 * Wires PersonActivity's views. Seventeen views are stored in the activity's fields, and the
 * twelve ids in CLICK_IDS all send taps to one onViewClicked(View), which tells them apart by the
 * clicked view. Construction looks up the fields first, then registers click listeners in array
 * order. Unbind reverses both and may run only once.
 */
package com.lanvilio.lbanknew.Modules.Person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Some ids here are also bound as fields (for example person_aboutus), while person_pay_method
   * is only a click target. Adding an id to this array is all it takes to route its taps to
   * onViewClicked.
   */
  private static final int[] CLICK_IDS = {R.id.person_aboutus, R.id.person_check_version, R.id.person_pay_method,
      R.id.person_langu_type, R.id.person_needhelp, R.id.person_official_announcement, R.id.person_usdorcny,
      R.id.person_login, R.id.switch_user, R.id.person_logout, R.id.person_registorlogin, R.id.person_rewardbyinvest};

  private PersonActivity target;

  /**
   * Sized from CLICK_IDS, so slot i holds the view found for CLICK_IDS[i]; unbind walks this array
   * to detach each listener.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.personSafecenter = Utils.findRequiredViewAsType(source, R.id.person_safecenter, "field 'personSafecenter'", LinearLayout.class);
    target.personCheckRealname = Utils.findRequiredViewAsType(source, R.id.person_check_realname, "field 'personCheckRealname'", LinearLayout.class);
    target.personAboutus = Utils.findRequiredViewAsType(source, R.id.person_aboutus, "field 'personAboutus'", RelativeLayout.class);
    target.personNeedhelp = Utils.findRequiredViewAsType(source, R.id.person_needhelp, "field 'personNeedhelp'", RelativeLayout.class);
    target.personCheckVersion = Utils.findRequiredViewAsType(source, R.id.person_check_version, "field 'personCheckVersion'", RelativeLayout.class);
    target.personVersionName = Utils.findRequiredViewAsType(source, R.id.person_version_name, "field 'personVersionName'", TextView.class);
    target.personLanguType = Utils.findRequiredViewAsType(source, R.id.person_langu_type, "field 'personLanguType'", RelativeLayout.class);
    target.personLanguName = Utils.findRequiredViewAsType(source, R.id.person_langu_name, "field 'personLanguName'", TextView.class);
    target.personUsdorcny = Utils.findRequiredViewAsType(source, R.id.person_usdorcny, "field 'personUsdorcny'", RelativeLayout.class);
    target.personUsdorcnyName = Utils.findRequiredViewAsType(source, R.id.person_usdorcny_name, "field 'personUsdorcnyName'", TextView.class);
    target.person_registorlogin = Utils.findRequiredViewAsType(source, R.id.person_registorlogin, "field 'person_registorlogin'", TextView.class);
    target.switch_user = Utils.findRequiredViewAsType(source, R.id.switch_user, "field 'switch_user'", TextView.class);
    target.person_logout = Utils.findRequiredViewAsType(source, R.id.person_logout, "field 'person_logout'", TextView.class);
    target.personOfficialAnnouncement = Utils.findRequiredViewAsType(source, R.id.person_official_announcement, "field 'personOfficialAnnouncement'", RelativeLayout.class);
    target.personLogin = Utils.findRequiredViewAsType(source, R.id.person_login, "field 'personLogin'", RelativeLayout.class);
    target.personRewardbyinvest = Utils.findRequiredViewAsType(source, R.id.person_rewardbyinvest, "field 'personRewardbyinvest'", LinearLayout.class);

    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Every id must exist under source. A missing one throws partway through the loop, and views
      // found earlier keep the listeners they already received.
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // A new listener is created per view. A second tap that arrives before the main thread
      // re-enables clicks is ignored.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view itself is passed, so the activity can branch on its id.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views. Any activity code that reads them after
    // unbind sees null.
    target.personName = null;
    target.personSafecenter = null;
    target.personCheckRealname = null;
    target.personAboutus = null;
    target.personNeedhelp = null;
    target.personCheckVersion = null;
    target.personVersionName = null;
    target.personLanguType = null;
    target.personLanguName = null;
    target.personUsdorcny = null;
    target.personUsdorcnyName = null;
    target.person_registorlogin = null;
    target.switch_user = null;
    target.person_logout = null;
    target.personOfficialAnnouncement = null;
    target.personLogin = null;
    target.personRewardbyinvest = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Detaching each listener breaks the reference that each anonymous listener holds on the
      // target.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
