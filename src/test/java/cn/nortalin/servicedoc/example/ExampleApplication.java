package cn.nortalin.servicedoc.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Plays the host service: it scans cn.nortalin.servicedoc for the library's beans, while the
 * loaders scan this package, the auto-configuration package, for the annotated classes beside it.
 */
@SpringBootApplication(scanBasePackages = "cn.nortalin.servicedoc")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
