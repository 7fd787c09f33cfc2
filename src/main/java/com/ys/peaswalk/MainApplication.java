package com.ys.peaswalk;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$hw;
import com.alibaba.android.arouter.routes.ARouter$$Group$$sport_zy;
import com.zm.common.Kue;

public class MainApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    Kue.setKue(new Kue(this));
    ARouter.init(this);
    // The route groups are registered by hand: without ARouter's Gradle plugin its class scan
    // may find none. ARouter's own group holds the service that injects @Autowired fields.
    ARouter router = ARouter.getInstance();
    router.addRouteGroup(new ARouter$$Group$$arouter());
    router.addRouteGroup(new ARouter$$Group$$hw());
    router.addRouteGroup(new ARouter$$Group$$sport_zy());
  }
}
