/*
 * Plugs the login actor, reducer and action mapper into a Store, as the configuration function
 * that LoginStore receives.
 */
package login.mvi

import app.logging.feature.LogParams
import app.login3.LoginAction
import app.login3.LoginEffect
import app.login3.LoginEvent
import app.login3.LoginState
import mvi.Store

internal class ConfigureStore(
    private val actor: LoginActor,
    private val eventProducer: ActionMapper,
    private val reducer: LoginReducer,
) : (Store<LoginEvent, LoginAction, LoginState, LoginEffect>) -> Unit {
    override fun invoke(storeBuilder: Store<LoginEvent, LoginAction, LoginState, LoginEffect>) {
        // The this@ConfigureStore labels are needed because inside apply the store's properties
        // have the same names as this class's constructor fields.
        storeBuilder.apply {
            this.actor = this@ConfigureStore.actor
            this.reducer = this@ConfigureStore.reducer
            this.eventProducer = this@ConfigureStore.eventProducer
            setLogParams(LogParams.infoParams)
        }
    }
}
