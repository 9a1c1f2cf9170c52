package policy

/** The default task policy: the task runs once, when it is due. */
class TaskPolicy
