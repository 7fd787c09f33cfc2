package com.zm.sport_zy.fragment;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills HwWebViewPageFragment's @Autowired fields from its arguments; ARouter's inject finds it by
 * this name.
 */
public class HwWebViewPageFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    HwWebViewPageFragment substitute = (HwWebViewPageFragment) target;
    // An absent key keeps the field's own default.
    substitute.targetUrl = substitute.getArguments().getString("targetUrl", substitute.targetUrl);
  }
}
