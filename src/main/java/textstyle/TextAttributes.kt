package textstyle

/** The text style parseAttributes reads, under the name it returns. */
typealias TextAttributes = n8.TextStyleData
