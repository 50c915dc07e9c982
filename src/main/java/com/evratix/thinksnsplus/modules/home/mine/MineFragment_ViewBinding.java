/*
 * ButterKnife binding for MineFragment. The constructor finds fifteen views in the fragment's
 * inflated root and gives each one a debouncing click listener. Every listener forwards the
 * clicked view to the fragment's single onClick, which must tell the views apart by id. Each view
 * is kept in a field only so unbind can later detach its listener. The binding holds the fragment
 * until unbind, which must be called exactly once and leaves every field null.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public final class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its already-cleared
   * marker.
   */
  private MineFragment target;

  /**
   * Views are stored only so unbind can remove their listeners.
   */
  private View ivEdit;

  private View btSetting;

  private View btChatHistory;

  private View btApplyToPro;

  private View btHelp;

  private View btServiceIng;

  private View btAboutus;

  private View tvOrder;

  private View tvInvoicemanager;

  private View tvTechno;

  private View tvMsg;

  private View tvChat;

  private View btShareGetGold;

  private View tvWallet;

  private View btFindExpertForme;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names "method 'onClick'" when the id is absent
    // from source, so a layout missing any of these ids stops binding at the first missing one and
    // leaves the rest unbound.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    ivEdit = view;
    // The debouncing listener lets one click reach doClick and ignores further clicks until it
    // re-enables itself on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is what lets the fragment's onClick branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onClick'");
    btSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chat_history, "method 'onClick'");
    btChatHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply_to_pro, "method 'onClick'");
    btApplyToPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_help, "method 'onClick'");
    btHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_service_ing, "method 'onClick'");
    btServiceIng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_aboutus, "method 'onClick'");
    btAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoicemanager, "method 'onClick'");
    tvInvoicemanager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is tv_techo while the field is named tvTechno; only the id matters for the
    // lookup.
    view = Utils.findRequiredView(source, R.id.tv_techo, "method 'onClick'");
    tvTechno = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is taken from the com.youth.banner R class rather than the app's own, so the lookup
    // depends on that resource id being in the fragment's layout.
    view = Utils.findRequiredView(source, com.youth.banner.R.id.tv_msg, "method 'onClick'");
    tvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
    tvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resolved from the com.evratix.guitanshu R class, the same way.
    view = Utils.findRequiredView(source, com.evratix.guitanshu.R.id.bt_share_get_gold, "method 'onClick'");
    btShareGetGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onClick'");
    tvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_find_expert_forme, "method 'onClick'");
    btFindExpertForme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above detect a repeated call.
    target = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so a view
    // that is still held elsewhere no longer keeps the fragment reachable.
    ivEdit.setOnClickListener(null);
    ivEdit = null;
    btSetting.setOnClickListener(null);
    btSetting = null;
    btChatHistory.setOnClickListener(null);
    btChatHistory = null;
    btApplyToPro.setOnClickListener(null);
    btApplyToPro = null;
    btHelp.setOnClickListener(null);
    btHelp = null;
    btServiceIng.setOnClickListener(null);
    btServiceIng = null;
    btAboutus.setOnClickListener(null);
    btAboutus = null;
    tvOrder.setOnClickListener(null);
    tvOrder = null;
    tvInvoicemanager.setOnClickListener(null);
    tvInvoicemanager = null;
    tvTechno.setOnClickListener(null);
    tvTechno = null;
    tvMsg.setOnClickListener(null);
    tvMsg = null;
    tvChat.setOnClickListener(null);
    tvChat = null;
    btShareGetGold.setOnClickListener(null);
    btShareGetGold = null;
    tvWallet.setOnClickListener(null);
    tvWallet = null;
    btFindExpertForme.setOnClickListener(null);
    btFindExpertForme = null;
  }
}
