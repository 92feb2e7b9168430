/*
 * Rewrites compiled classes so that references to Android Support Library types name AndroidX and
 * Material types instead. main builds one ASM Remapper over PREFIXES. For each package directory
 * under the classes root, it collects every .class file and passes it through a ClassReader, a
 * ClassRemapper and a ClassWriter, then overwrites the file with the result. Every key starts with
 * android/support/, so a second run finds no name left to change.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * What Gradle's Jetifier does for a library still built on the Android Support Library: rewrites its
 * class files in place so that they name the AndroidX classes.
 * usage: java -cp asm.jar:asm-commons.jar Jetify.java <classes dir> <package dir>...
 */
public class Jetify {
    private static final Map<String, String> PREFIXES = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/", "androidx/core/view/"),
            Map.entry("android/support/v4/widget/", "androidx/core/widget/"),
            Map.entry("android/support/v4/content/", "androidx/core/content/"),
            Map.entry("android/support/v4/app/", "androidx/fragment/app/"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/design/widget/", "com/google/android/material/appbar/"));

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Picks the longest key that prefixes the name and replaces that part. For
                // example, android/support/v4/view/ViewPager$OnPageChangeListener matches both the
                // ViewPager key and android/support/v4/view/; the longer key wins, giving
                // androidx/viewpager/widget/ViewPager$OnPageChangeListener. A name that matches no
                // key comes back unchanged.
                return PREFIXES.entrySet().stream().filter(e -> name.startsWith(e.getKey()))
                        .max((a, b) -> a.getKey().length() - b.getKey().length())
                        .map(e -> e.getValue() + name.substring(e.getKey().length())).orElse(name);
            }
        };
        // args[0] is the classes root and each later argument is a directory under it; an argument
        // that is not a directory is skipped.
        for (int i = 1; i < args.length; i++) {
            Path dir = Path.of(args[0], args[i]);
            if (!Files.isDirectory(dir)) continue;
            List<Path> classes;
            // The walk is collected into a list and closed before any file is rewritten.
            try (Stream<Path> s = Files.walk(dir)) {
                classes = s.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path p : classes) {
                ClassReader reader = new ClassReader(Files.readAllBytes(p));
                // With flag 0 nothing is recomputed: max stack values and frames are written as
                // they were read, with their type names remapped.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
