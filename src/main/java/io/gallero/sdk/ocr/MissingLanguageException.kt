package io.gallero.sdk.ocr

import java.io.IOException

/**
 * An OCR language was asked for whose data is not installed.
 */
class MissingLanguageException(message: String) : IOException(message)
