/*
 * Builds the intent that opens NavigationActivity and attaches the optional push under the
 * "push_data" extra.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import app.intent.IntentFactory
import app.push.Push
import ru.valtenia.navigation.NavigationActivity

internal class NavigationIntentFactory : IntentFactory {
    override fun createIntent(context: Application, push: Push?): Intent =
        Intent(context, NavigationActivity::class.java)
            .apply {
                // The activity must read the push back under this same key.
                putExtra("push_data", push)
            }
}
