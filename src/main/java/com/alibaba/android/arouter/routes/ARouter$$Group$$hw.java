/*
 * Registers five fragment routes under the group hw by putting their route metadata into a map
 * keyed by path, ready for the router to look up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.sport_zy.fragment.CqdkFragment;
import com.zm.sport_zy.fragment.JscFragment;
import com.zm.sport_zy.fragment.MpFragment;
import com.zm.sport_zy.fragment.SmdkFragment;
import com.zm.sport_zy.fragment.YjFragment;

import java.util.Map;

public class ARouter$$Group$$hw implements IRouteGroup {
  /**
   * Uses put for each entry, so any entry already stored under the same path in atlas is replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path given to build, and null, -1 and Integer.MIN_VALUE fill the
    // parameter-type, priority and extra slots.
    atlas.put("/hw/jsc", RouteMeta.build(RouteType.FRAGMENT, JscFragment.class, "/hw/jsc", "hw", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw/mp", RouteMeta.build(RouteType.FRAGMENT, MpFragment.class, "/hw/mp", "hw", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw/smdk", RouteMeta.build(RouteType.FRAGMENT, SmdkFragment.class, "/hw/smdk", "hw", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw/yj", RouteMeta.build(RouteType.FRAGMENT, YjFragment.class, "/hw/yj", "hw", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw/zqdk", RouteMeta.build(RouteType.FRAGMENT, CqdkFragment.class, "/hw/zqdk", "hw", null, -1, Integer.MIN_VALUE));
  }
}
