// Temporary stand-in for login/LoginActivity.kt while that file is on build/left-out.txt, so that
// utils/UserAccountUtil can start the login screen. Delete it when LoginActivity.kt comes into the build.
package cn.selsalia.driverclient.login;

import android.app.Activity;

public class LoginActivity extends Activity {
}
