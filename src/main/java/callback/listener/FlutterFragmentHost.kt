package callback.listener

/** The activity that hosts Flutter pages: onError(link) opens the link inside Flutter. */
typealias FlutterFragmentHost = ErrorListener
