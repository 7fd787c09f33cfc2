package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.sport_zy.fragment.HwWebViewPageFragment;
import com.zm.sport_zy.fragment.ZyRunningFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded only when a path in group "sport_zy" is first requested, so each path here must begin
 * with "/sport_zy/".
 */
public class ARouter$$Group$$sport_zy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map gives each @Autowired field's TypeKind ordinal; 8 is STRING.
    Map<String, Integer> backpageParams = new HashMap<>();
    backpageParams.put("targetUrl", 8);
    atlas.put("/sport_zy/backpage", RouteMeta.build(RouteType.FRAGMENT, HwWebViewPageFragment.class, "/sport_zy/backpage", "sport_zy", backpageParams, -1, Integer.MIN_VALUE));
    atlas.put("/sport_zy/zy_running", RouteMeta.build(RouteType.FRAGMENT, ZyRunningFragment.class, "/sport_zy/zy_running", "sport_zy", null, -1, Integer.MIN_VALUE));
  }
}
