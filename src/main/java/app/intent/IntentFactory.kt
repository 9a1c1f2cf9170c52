/*
 * Contract for building an Intent from the application and an optional Push.
 */
package app.intent

import android.app.Application
import android.content.Intent
import app.push.Push

interface IntentFactory {

    fun createIntent(application: Application, push: Push?): Intent
}
