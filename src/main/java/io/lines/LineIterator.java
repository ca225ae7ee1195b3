/*
 * Iterates the lines of the BufferedReader held by a LineSequence, reading one line ahead so
 * hasNext can answer without losing data. nextLine buffers the look-ahead and done records the end
 * of the stream, so once the reader returns null no further reads happen. next hands out the
 * buffered line and clears it, and remove is unsupported.
 */
package io.lines;

import textio.LineSequence;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class LineIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

   public String nextLine;
   public boolean done;
   public final LineSequence reader;

   public LineIterator(LineSequence reader) {
      this.reader = reader;
   }

   @Override
   public final boolean hasNext() {
      try {
         // Reads only when nothing is buffered, so repeated hasNext calls consume at most one
         // line.
         if(this.nextLine == null && !this.done) {
            String line = ((BufferedReader)this.reader.source).readLine();
            this.nextLine = line;
            if(line == null) {
               this.done = true;
            }
         }

         return this.nextLine != null;
      } catch (Throwable thrown) {
         // I/O errors escape unchecked through sneakyThrow, because the Iterator methods cannot
         // declare them.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         String line = this.nextLine;
         this.nextLine = null;
         Intrinsics.checkNotNull(line);
         return line;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
