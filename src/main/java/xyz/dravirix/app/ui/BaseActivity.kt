/*
 * Base activity with two shared helpers: one shows a short toast on the application context, and
 * the other opens ErrorActivity and finishes the caller.
 */
package xyz.dravirix.app.ui

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()  {



    protected fun showMessage(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    protected fun showBadNetwork() {
        startActivity(Intent(this, ErrorActivity::class.java))
        finish()
    }
}
