package com.google.gson

/** Gson's JsonParseException under its shrunk name. */
typealias m_2 = JsonParseException
