/*
 * Connects a PhoneBindActivity to the views under source: it finds five views by id, stores them
 * in the activity's fields, and sends clicks on the send-code and confirm buttons to onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the fields and both listeners. It
 * can run only once; a second call throws IllegalStateException.
 */
package com.zensatro.capdplus.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.widget.MetrialEditText;

public class PhoneBindActivity_ViewBinding implements Unbinder {
  private PhoneBindActivity target;

  /**
   * The two button views are also kept here so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View sendCodeView;

  private View confirmView;

  public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view has a different
    // type; the quoted text names the field in that error.
    target.civPhonebindHeader = Utils.findRequiredViewAsType(source, R.id.civ_phonebind_header, "field 'civPhonebindHeader'", ImageView.class);
    target.phonebindPhonenum = Utils.findRequiredViewAsType(source, R.id.phonebind_phonenum, "field 'phonebindPhonenum'", MetrialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phonebind_send_code, "field 'btnPhonebindSendCode' and method 'onViewClicked'");
    target.btnPhonebindSendCode = Utils.castView(view, R.id.btn_phonebind_send_code, "field 'btnPhonebindSendCode'", Button.class);
    sendCodeView = view;
    // Both buttons share one handler method, which tells them apart by view id. The debouncing
    // listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phonebindCode = Utils.findRequiredViewAsType(source, R.id.phonebind_code, "field 'phonebindCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phonebind_confirm, "field 'btnPhonebindConfirm' and method 'onViewClicked'");
    target.btnPhonebindConfirm = Utils.castView(view, R.id.btn_phonebind_confirm, "field 'btnPhonebindConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneBindActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the views.
    target.civPhonebindHeader = null;
    target.phonebindPhonenum = null;
    target.btnPhonebindSendCode = null;
    target.phonebindCode = null;
    target.btnPhonebindConfirm = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
