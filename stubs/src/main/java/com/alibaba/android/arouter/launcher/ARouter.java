// Stand-in for ARouter's launcher (see facade/annotation/Route.java). init() builds the route table the way the real
// library scans its dex files: it walks the application's own class files (a directory or a jar) for classes that
// carry @Route and maps each path to its class. Only the members this app calls.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final byte[] ROUTE_DESCRIPTOR =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);

    private final Map<String, Class<?>> routes = new HashMap<>();
    private Application application;

    private ARouter() {
    }

    /**
     * Returns the instance even before init() has run, when the routes are still empty; the real
     * ARouter throws an InitException there.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * Each call clears and rebuilds the route table, where the real init acts only on its first
     * call.
     */
    public static synchronized void init(Application app) {
        INSTANCE.application = app;
        INSTANCE.routes.clear();
        ClassLoader loader = app.getClassLoader();
        String self = app.getClass().getName().replace('.', '/') + ".class";
        URL url = loader.getResource(self);
        if (url == null) {
            return;
        }
        try {
            for (String name : classNames(url, self)) {
                if (!hasRoute(loader, name)) {
                    continue;
                }
                Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                Route route = type.getAnnotation(Route.class);
                if (route != null) {
                    INSTANCE.routes.put(route.path(), type);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("ARouter could not load the route map", e);
        }
    }

    /** Class file names (a/b/C.class) of the directory or jar that holds the application class. */
    private static List<String> classNames(URL url, String self) throws IOException {
        if ("jar".equals(url.getProtocol())) {
            try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                return jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).collect(Collectors.toList());
            }
        }
        String file = new File(url.getPath()).getPath();
        Path root = new File(file.substring(0, file.length() - self.length())).toPath();
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(n -> n.endsWith(".class")).collect(Collectors.toList());
        }
    }

    private static boolean hasRoute(ClassLoader loader, String name) throws IOException {
        try (InputStream in = loader.getResourceAsStream(name)) {
            byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
            outer:
            for (int i = 0; i <= bytes.length - ROUTE_DESCRIPTOR.length; i++) {
                for (int j = 0; j < ROUTE_DESCRIPTOR.length; j++) {
                    if (bytes[i + j] != ROUTE_DESCRIPTOR[j]) {
                        continue outer;
                    }
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Any path, even an empty one, gives a Postcard here, while the real build throws for an empty
     * path.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Class<?> find(String path) {
        return routes.get(path);
    }

    public Application application() {
        return application;
    }
}
