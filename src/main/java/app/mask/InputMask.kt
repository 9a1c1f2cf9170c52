package app.mask

/** A field's input format, under the name screens use (InputMask.None, InputMask.Password). */
typealias InputMask = textformat.InputFormat
