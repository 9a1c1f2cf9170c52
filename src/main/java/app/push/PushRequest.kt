package app.push

/** A scheduled push: the same record as [Push]. */
typealias PushRequest = Push
