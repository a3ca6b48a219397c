/*
 * Does a move's disk work off the main thread and posts the answer back through
 * handler.mainHandler as a BackgroundTask. Kind 13 has the handler build the archive, then posts
 * kind 10 with the argument and the archive file. Any other kind unpacks the inbox bundle, then
 * posts kind 9 with a one-entry status map and the argument. importInbox reports its outcome as
 * one of three strings rather than throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Runs on MoveHandler's executor. Kind 12 unpacks the new reader's inbox bundle into
 * files/quabenia; kind 13 builds the old reader's archive; both answer on the main thread.
 */
public final class MoveTask implements Runnable {
    public final int kind;
    public final MoveHandler handler;
    public final Object argument;

    public MoveTask(int kind, MoveHandler handler, Object argument) {
        this.kind = kind;
        this.handler = handler;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 13) {
            final File archive = handler.buildMoveArchive();
            // Here the argument comes before the result, the reverse of the kind 9 post below.
            handler.mainHandler.post(new BackgroundTask(10, handler, argument, archive));
            return;
        }
        // The status map from Collections.singletonMap cannot be modified by whoever receives it.
        handler.mainHandler.post(new BackgroundTask(9, handler, Collections.singletonMap("status", importInbox()), argument));
    }

    /** Entries that acceptEntry rejects are skipped, as when the archive was built. */
    public String importInbox() {
        final File files = handler.activity.getFilesDir();
        final File bundle = new File(files, "move-inbox/bundle.zip");
        // "missing" when no regular file is at move-inbox/bundle.zip.
        if (!bundle.isFile()) return "missing";
        try (ZipFile zip = new ZipFile(bundle)) {
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                final ZipEntry entry = entries.nextElement();
                final String name = MoveProtocol.acceptEntry(entry.getName());
                // Directory entries end in a slash and are refused by acceptEntry, so folders come
                // only from the mkdirs call below.
                if (name == null) continue;
                final File target = new File(files, "quabenia/" + name);
                // Creates the parent folders; FileOutputStream then overwrites any file already at
                // target.
                target.getParentFile().mkdirs();
                try (InputStream input = zip.getInputStream(entry);
                     OutputStream output = new FileOutputStream(target)) {
                    PackageSignatures.copy(input, output);
                }
            }
            return "imported";
        } catch (Exception e) {
            return "failed";
        }
    }
}
