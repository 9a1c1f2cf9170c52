package app.tasks

/** Play services' TaskCompletionSource. */
typealias TaskCompletion<T> = com.google.android.gms.tasks.TaskCompletionSource<T>

/** Play services' Tasks. */
typealias TaskResults = com.google.android.gms.tasks.Tasks
