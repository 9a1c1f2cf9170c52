package transforms

/** Transformer under the name MultiCallback uses. */
typealias PayloadTransformer = Transformer
