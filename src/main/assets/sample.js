toast("Hello from the sample");
