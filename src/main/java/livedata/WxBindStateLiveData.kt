package livedata

import androidx.lifecycle.MutableLiveData
import data.UserInfoEntity

/** The result of binding WeChat, posted by the sign-in service. */
object WxBindStateLiveData : MutableLiveData<UserInfoEntity>()
