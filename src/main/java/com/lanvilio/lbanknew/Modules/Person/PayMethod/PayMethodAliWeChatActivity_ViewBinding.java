/*
 * Connects PayMethodAliWeChatActivity's layout to its eight view fields. It routes clicks on the
 * upload image and the confirm button to onClick through debounced listeners, and keeps those two
 * views so that unbind can detach the listeners. unbind clears target first, so calling it a
 * second time throws.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.Common.EditText.InputEditext;
import com.lanvilio.lbanknew.Common.EditText.TypesetTextView;
import com.lanvilio.lbanknew.R;

public class PayMethodAliWeChatActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PayMethodAliWeChatActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View uploadImageView;

  private View makesureView;

  @UiThread
  public PayMethodAliWeChatActivity_ViewBinding(PayMethodAliWeChatActivity target) {
    // Looks up every view from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodAliWeChatActivity_ViewBinding(final PayMethodAliWeChatActivity target,
      View source) {
    this.target = target;

    View view;
    target.method_text_view = Utils.findRequiredViewAsType(source, R.id.method_text_view, "field 'method_text_view'", TextView.class);
    target.bankcode_input = Utils.findRequiredViewAsType(source, R.id.bankcode_input, "field 'bankcode_input'", InputEditext.class);
    // This one lookup both fills the image field and attaches the click handler. A missing id
    // throws with the given description.
    view = Utils.findRequiredView(source, R.id.upload_image_view, "field 'upload_image_view' and method 'onClick'");
    target.upload_image_view = Utils.castView(view, R.id.upload_image_view, "field 'upload_image_view'", ImageView.class);
    uploadImageView = view;
    // Clicks are debounced, so a quick double tap opens the photo picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name_input = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'name_input'", InputEditext.class);
    target.add_photo_text = Utils.findRequiredViewAsType(source, R.id.add_photo_text, "field 'add_photo_text'", TextView.class);
    target.account_tips_text = Utils.findRequiredViewAsType(source, R.id.account_tips_text, "field 'account_tips_text'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TypesetTextView.class);
    // The confirm button is bound the same way, so both clickable views end up in the same onClick
    // method.
    view = Utils.findRequiredView(source, R.id.makesure, "field 'makesure' and method 'onClick'");
    target.makesure = Utils.castView(view, R.id.makesure, "field 'makesure'", Button.class);
    makesureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodAliWeChatActivity target = this.target;
    // Fails on a second call instead of operating on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.method_text_view = null;
    target.bankcode_input = null;
    target.upload_image_view = null;
    target.name_input = null;
    target.add_photo_text = null;
    target.account_tips_text = null;
    target.notice = null;
    target.makesure = null;

    // Listeners are detached after the target's fields are nulled. The stored references keep
    // these views reachable until this point.
    uploadImageView.setOnClickListener(null);
    uploadImageView = null;
    makesureView.setOnClickListener(null);
    makesureView = null;
  }
}
