package app.textfield

/** A field's validation state; its colours follow it. */
enum class InputState { Normal, Error, Warning }

/** The validation state, under the name the field composables use. */
typealias InputMode = InputState
