package data

/** The sign-in service's answer; errorCode 0 is success. */
data class UserInfoEntity(val errorCode: Int = 0, val errorMessage: String = "")
