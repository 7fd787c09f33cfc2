package configs

import android.content.Context
import android.content.SharedPreferences
import com.zm.common.Kue

/**
 * The app's one preferences file. Every page reads and writes here, so the home page shows what
 * the exercise pages stored.
 */
private const val SP_NAME = "sport"

val Kue.sp: SharedPreferences
    get() = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

// These two share the JVM signature of the property's getter, so they take other JVM names.
@JvmName("spOf")
fun Kue.getSp(): SharedPreferences = sp

@JvmName("spFor")
fun getSp(kue: Kue): SharedPreferences = kue.sp
