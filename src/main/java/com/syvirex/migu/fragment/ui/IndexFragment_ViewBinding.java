/*
 * Connects IndexFragment to its inflated layout in the ButterKnife style: the constructor looks up
 * sixteen required views in source, stores the img view in the fragment's mzBannerView as an
 * ImageView, and gives each view a DebouncingOnClickListener that forwards to
 * target.onViewClicked. The view references are kept so that unbind can remove every listener and
 * then drop the views and the target together. unbind can succeed only once; a second call throws.
 */
package com.syvirex.migu.fragment.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirex.migu.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null as a sign that it has already
   * run.
   */
  private IndexFragment target;

  private View imgView;

  private View txtDapianView;

  private View txtChangeBgView;

  private View txtSyvirexView;

  private View txtColorView;

  private View txtWorkView;

  private View txtBanshenView;

  private View txtCutView;

  private View txtSizeView;

  private View txtCompressView;

  private View txtFormatView;

  private View txtPaibanView;

  private View txtIdPhotoView;

  private View wpktView;

  private View txktView;

  private View rlhcView;

  /**
   * findRequiredView throws when an id is missing from source, naming the field or method in its
   * message, so binding stops at the first missing view and the views after it stay unbound.
   */
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'mzBannerView' and method 'onViewClicked'");
    // castView checks that the same view is an ImageView, so this one view is both a field binding
    // and a click source.
    target.mzBannerView = Utils.castView(view, R.id.img, "field 'mzBannerView'", ImageView.class);
    imgView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until its re-enable runnable has run
    // on the main thread, so two quick taps, even on different bound views, reach onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ids are bound for clicks only, with no field in the fragment; each passes the
    // clicked view on, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.txt_dapian, "method 'onViewClicked'");
    txtDapianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_bg, "method 'onViewClicked'");
    txtChangeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_syvirex is wired to onViewClicked like the others, so the switch there decides what a
    // click on it does.
    view = Utils.findRequiredView(source, R.id.txt_syvirex, "method 'onViewClicked'");
    txtSyvirexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_color, "method 'onViewClicked'");
    txtColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_work, "method 'onViewClicked'");
    txtWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_banshen, "method 'onViewClicked'");
    txtBanshenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cut, "method 'onViewClicked'");
    txtCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_size, "method 'onViewClicked'");
    txtSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_compress, "method 'onViewClicked'");
    txtCompressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_format, "method 'onViewClicked'");
    txtFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_paiban, "method 'onViewClicked'");
    txtPaibanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_id_photo, "method 'onViewClicked'");
    txtIdPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wpkt, "method 'onViewClicked'");
    wpktView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txkt, "method 'onViewClicked'");
    txktView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlhc, "method 'onViewClicked'");
    rlhcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Guards against a second call, which would otherwise call setOnClickListener on views that
    // have already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mzBannerView is the only field binding, so it is the only fragment field cleared here.
    target.mzBannerView = null;

    // Removing each listener drops the anonymous class, which holds target, from the view; the
    // local target keeps the fragment only until this method returns.
    imgView.setOnClickListener(null);
    imgView = null;
    txtDapianView.setOnClickListener(null);
    txtDapianView = null;
    txtChangeBgView.setOnClickListener(null);
    txtChangeBgView = null;
    txtSyvirexView.setOnClickListener(null);
    txtSyvirexView = null;
    txtColorView.setOnClickListener(null);
    txtColorView = null;
    txtWorkView.setOnClickListener(null);
    txtWorkView = null;
    txtBanshenView.setOnClickListener(null);
    txtBanshenView = null;
    txtCutView.setOnClickListener(null);
    txtCutView = null;
    txtSizeView.setOnClickListener(null);
    txtSizeView = null;
    txtCompressView.setOnClickListener(null);
    txtCompressView = null;
    txtFormatView.setOnClickListener(null);
    txtFormatView = null;
    txtPaibanView.setOnClickListener(null);
    txtPaibanView = null;
    txtIdPhotoView.setOnClickListener(null);
    txtIdPhotoView = null;
    wpktView.setOnClickListener(null);
    wpktView = null;
    txktView.setOnClickListener(null);
    txktView = null;
    rlhcView.setOnClickListener(null);
    rlhcView = null;
  }
}
