package unnamed

/**
 * Malformed JSON met by Gson.
 */
typealias JsonReadException = com.google.gson.JsonSyntaxException
