package toggles

import com.fenrozo.android.enabler.TogglesStorage
import dispatchers.DispatchersFactory
import togglesconfig.TogglesConfig

/** The feature toggles, over their storage and configuration. */
class TogglesRepository(
    private val dispatchersFactory: DispatchersFactory,
    private val togglesStorage: TogglesStorage,
    private val togglesConfig: TogglesConfig,
)
