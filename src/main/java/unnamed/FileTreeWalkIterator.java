/*
 * Works as an iterator in one of two modes, fixed by which constructor ran. Mode 0 walks a file
 * tree from WalkOptions.start with a stack of per-directory walk states. Mode 1 lazily filters
 * another iterable, yielding the elements whose predicate result equals matchValue. The fields
 * stack, state and next are shared by both modes and read differently in each; stack holds either
 * an ArrayDeque of walk states or the source iterator. hasNext computes one element ahead and
 * caches it in next; next() hands that element out and resets state so the following call computes
 * again.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;

public final class FileTreeWalkIterator implements Iterator, KMappedMarker {
    public final IterableSource source;
    /**
     * In mode 0 the values mean: 0 not yet computed, 1 next holds a file, 2 done, 3 computing. In
     * mode 1 they mean: -1 unknown, 1 next holds a match, 0 exhausted.
     */
    public int state;
    public Object next;
    public final Object stack;
    public final int mode;
    public FileTreeWalkIterator(WalkOptions topDirectory) {
        this.mode =0;
        this.source = topDirectory;
        this.stack = new ArrayDeque<>();
        File rootDir = topDirectory.start;
        // A directory root gets a walk state chosen by direction, and a plain file gets a
        // single-file state.
        if(rootDir.isDirectory()){
             ((ArrayDeque<WalkState>)this.stack).push(this.createState(rootDir));
        }else if(rootDir.isFile()){
            ((ArrayDeque<WalkState>)this.stack).push(new SingleFileState(Objects.requireNonNull(rootDir)));
        }else{
            // A root that is neither a directory nor a file leaves the stack empty, so hasNext
            // returns false at once.
            this.state = 2;
        }

    }

    public FileTreeWalkIterator(FilteredSource filter) {
        this.mode = 1;
        this.source = filter;
        this.stack = filter.source.iterator();
        // -1 makes the first hasNext or next call run computeNextMatch.
        this.state = -1;
    }

    public void computeNextMatch() {
        FilteredSource filter = (FilteredSource)this.source;
        Iterator<Object> onlyIterator = (Iterator<Object>) this.stack;
        while(onlyIterator.hasNext()){
            Object element = onlyIterator.next();
            // The predicate result is compared with matchValue, so a matchValue of false keeps the
            // elements the predicate rejects.
            if (((Boolean)filter.predicate.invoke(element)).booleanValue() == filter.matchValue) {
                this.next = element;
                this.state = 1;
                return;
            }
        }

        // With no match left, hasNext returns false and next throws.
        this.state = 0;
    }

    public void computeNextFile() {
        ArrayDeque<WalkState> stack = (ArrayDeque<WalkState>)this.stack;
        File nextFile = null;
        while(true){
            WalkState topState = stack.peek();
            if (topState == null) break;
            File file = topState.step();
            // A null from step means that state is used up, so it is popped. A directory other
            // than the state's own root gets a new state pushed, so its contents are walked.
            // Anything else is the result: that includes the root itself when its own state
            // returns it, which stops it from being pushed again without end.
            if (file == null) {
                stack.pop();
            } else if (!file.equals(topState.root) && file.isDirectory() && stack.size() < Integer.MAX_VALUE) {
                stack.push(this.createState(file));
            } else {
                nextFile = file;
                break;
            }
        }
        if (nextFile != null) {
            this.next = nextFile;
            this.state = 1;
        } else {
            // An empty stack means the walk is over.
            this.state = 2;
        }

    }

    public FileEntry createState(File file) {
        // Direction ordinal 0 selects the top-down state and ordinal 1 the bottom-up state. Any
        // other ordinal is reported through LogUtils.noWhenBranchMatched, and null is returned.
        switch(((WalkOptions)this.source).direction.ordinal()) {
            case 0:
                return new TopDownDirectoryState(this, file);
            case 1:
                return new BottomUpDirectoryState(this, file);
            default:
                LogUtils.noWhenBranchMatched();
                return null;
        }
    }

    @Override
    public final boolean hasNext() {
        switch(this.mode){
            case 0:
            {
                int state = this.state;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            return false;
                        }
                        // Reached only for state 3, which stays set if computeNextFile threw part
                        // way through.
                        CompatHelper.throwIllegalArgument("hasNext called when the iterator is in the FAILED state.");
                        return false;
                    }
                } else {
                    // State 3 is set before computing, so a walk that throws leaves the iterator
                    // failed instead of looking ready.
                    this.state = 3;
                    this.computeNextFile();
                    if (this.state != 1) {
                        return false;
                    }
                }
                return true;
            }
            default:{
                if (this.state == -1) {
                    this.computeNextMatch();
                }
                return this.state == 1;
            }
        }
    }

    @Override
    public final Object next() {
        switch(this.mode){
            case 0:
            {
                Object result;
                int state = this.state;
                if (state == 1) {
                    // Setting state 0 makes the next hasNext or next compute the following file.
                    this.state = 0;
                    result = this.next;
                } else {
                    if (state != 2) {
                        this.state = 3;
                        this.computeNextFile();
                        if (this.state == 1) {
                            this.state = 0;
                            return this.next;
                        }
                    }
                    // Reached when the walk is done (state 2) or the computation finds no file.
                    InsetsInterpolator.throwNoSuchElement();
                    result = null;
                }
                return result;
            }

            default:{
                if (this.state == -1) {
                    this.computeNextMatch();
                }
                Object result;
                // After computeNextMatch, any nonzero state here is 1. next is cleared so the
                // element isn't held, and -1 forces a fresh search.
                if (this.state != 0) {
                    result = this.next;
                    this.next = null;
                    this.state = -1;
                } else {
                    InsetsInterpolator.throwNoSuchElement();
                    result = null;
                }
                return result;

            }
        }
    }

    @Override
    public final void remove() {
        switch(this.mode){}

        // The switch has no cases, so every mode throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
