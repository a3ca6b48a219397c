/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package dev.quabenia.quabenia_reader;

import androidx.core.content.FileProvider;

public final class QqFileProvider extends FileProvider {}
