package com.fenrozo.android.enabler

/** Where the feature toggles are kept (the type name only; the toggles area writes its members). */
interface TogglesStorage
